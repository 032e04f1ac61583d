// Stand-in for SESL picker's title state (not served): no members called.
package titles;

public class TitleState {
}
