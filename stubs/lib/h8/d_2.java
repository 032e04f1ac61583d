// Stand-in for Play review's internal ReviewManager implementation (its main-thread Handler field): called members only.
package h8;

public class d_2 {
    public Object k;
}
