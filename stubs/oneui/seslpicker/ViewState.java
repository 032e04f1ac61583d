// Stand-in for SESL picker's view state (not served): called members only.
package seslpicker;

public class ViewState {
    public Info info = new Info();

    /** Holds the app info the state shows. */
    public static class Info {
        public AppInfoData appInfo;
    }
}
