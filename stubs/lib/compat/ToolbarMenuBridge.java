// Stand-in for appcompat ToolbarActionBar's package-private window callback, read by its menu clicker: called members only.
package compat;

import android.view.Window;

public class ToolbarMenuBridge {
    public Window.Callback windowCallback;
}
