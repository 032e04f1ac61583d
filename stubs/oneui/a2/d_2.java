// Stand-in for SESL picker's select strategy with a limit (a2.d_2, not served): called members only.
package a2;

import java.util.HashSet;

public class d_2 {
    public int a;
    public HashSet c;
}
