// Stand-in for a OneUI ToolbarLayout suspend lambda (R8 lambda group, not served): called members only.
package app.datastore;

import dev.oneuiproject.oneui.layout.NavDrawerLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LayoutSuspendTask implements Function2<Object, Object, Object> {
    public final NavDrawerLayout layout;
    public final int kind;

    public LayoutSuspendTask(NavDrawerLayout layout, Continuation<?> completion, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return Unit.INSTANCE;
    }
}
