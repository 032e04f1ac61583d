// Stand-in for an unidentified UI-state value (probably OneUI's, not served): called members only.
package ca;

public class a_2 {
}
