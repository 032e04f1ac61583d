// Stand-in for an unidentified library flow collector (R8 lambda group, not served): called members only.
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorTask implements FlowCollector<Object> {
    public final int kind;
    public final Object target;

    public CollectorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
