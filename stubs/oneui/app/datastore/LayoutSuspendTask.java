// Stand-in for a OneUI ToolbarLayout suspend lambda (R8 lambda group, not served): called members only.
package app.datastore;

import dev.oneuiproject.oneui.layout.NavDrawerLayout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The same body as ActivityCollector(layout, null, kind) (kind 5: apply a select-all state to the
 * action mode), under the name SuspendLambdaTask kind 11 uses: each call runs that body.
 */
public final class LayoutSuspendTask implements Function2<Object, Object, Object> {
    public final NavDrawerLayout layout;
    public final int kind;

    public LayoutSuspendTask(NavDrawerLayout layout, Continuation<?> completion, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new ActivityCollector(layout, null, kind).invoke(value, continuation);
    }
}
