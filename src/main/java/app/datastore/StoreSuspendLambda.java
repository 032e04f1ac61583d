/*
 * A suspending two-argument lambda with two variants selected by classId, whose bodies are the
 * same. invoke builds a fresh instance of the same variant through o, runs its body once with Unit
 * and returns Unit without suspending. invokeSuspend hands the incoming result to d8.b_2.f0 and
 * then returns Unit. Because of this order, a new instance always exists before any body runs.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StoreSuspendLambda extends SuspendLambda implements Function2 {
    public final int classId;

    public StoreSuspendLambda(int arity, Continuation completion, int classId) {
        super(arity, completion);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    // Each call gets a new instance from o, so no state carries over between calls
                    // or is shared with this object.
                    StoreSuspendLambda storeSuspendLambda = (StoreSuspendLambda) o((Continuation) obj2, obj);
                    Unit unit = Unit.INSTANCE;
                    storeSuspendLambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    StoreSuspendLambda storeSuspendLambda2 = (StoreSuspendLambda) o((Continuation) obj2, obj);
                    Unit unit2 = Unit.INSTANCE;
                    storeSuspendLambda2.invokeSuspend(unit2);
                    return unit2;
                }
        }
    }

    @Override
    public final Continuation o(Continuation completion, Object obj) {
        switch (this.classId) {
            case 0:
                // Arity 2 matches the invoke(Object, Object) entry point, and completion becomes
                // the new lambda's parent continuation.
                return new StoreSuspendLambda(2, completion, 0);
            default:
                return new StoreSuspendLambda(2, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                // The result passes through f0 before the body returns; when invoke supplies Unit,
                // the body simply returns Unit.
                d8.b_2.f0(obj);
                return unit;
            default:
                d8.b_2.f0(obj);
                return unit;
        }
    }
}
