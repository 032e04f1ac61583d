// Stand-in for a SESL picker group view data (R8-renamed, not served): called members only.
package seslpicker;

public class GroupViewData {
}
