// Stand-in for Material BottomSheetDragHandleView's private expandOrCollapseBottomSheetIfPossible() (R8 renamed it a()):
// called members only, each calling the library's own method.
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class DragHandleAccess {
    private DragHandleAccess() {
    }

    /** BottomSheetDragHandleView.expandOrCollapseBottomSheetIfPossible() */
    static boolean expandOrCollapse(BottomSheetDragHandleView view) {
        try {
            Method method = BottomSheetDragHandleView.class.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible");
            method.setAccessible(true);
            return (Boolean) method.invoke(view);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
