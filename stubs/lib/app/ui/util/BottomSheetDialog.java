// Stand-in for Material BottomSheetDialog's private edge-to-edge state (edge-to-edge callback, behavior callbacks, sheet, window): called members only.
package app.ui.util;

import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class BottomSheetDialog {
    public EdgeToEdgeCallback edgeCallback;
    public final Behavior behavior = new Behavior();
    public FrameLayout sheet;
    public Window window;
    public boolean edgeToEdgeEnabled;

    /** BottomSheetBehavior's private callback list. */
    public static class Behavior {
        public final ArrayList<BottomSheetBehavior.BottomSheetCallback> callbacks = new ArrayList<>();
    }
}
