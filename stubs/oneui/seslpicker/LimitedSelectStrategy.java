// Stand-in for SESL picker's select strategy with a limit (not served): called members only.
package seslpicker;

import java.util.HashSet;

public class LimitedSelectStrategy {
    public int limit;
    public HashSet selectedSet;
}
