// Stand-in for an unidentified OneUI value (ca.a_2, not served) that MainActivity's stateFlow receives: no members called.
package ca;

public class a_2 {
}
