// Stand-in for an unidentified library producer block (R8 lambda group, not served): called members only.
package app.datastore;

import android.content.Context;

import kotlin.coroutines.Continuation;

public final class FlowBlockTask {
    public final Object source;
    public final Context context;
    public final int kind;

    public FlowBlockTask(Object source, Context context, Continuation<?> completion, int kind) {
        this.source = source;
        this.context = context;
        this.kind = kind;
    }
}
