// Stand-in for SESL picker's AppInfoViewData (R8-renamed, not served): called members only.
package s2;

public class c_2 {
}
