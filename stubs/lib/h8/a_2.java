// Stand-in for Play review's ReviewInfo (its members are obfuscated in the served library): called members only.
package h8;

public abstract class a_2 {
}
