// Stand-in for a Room-internal connection lambda (R8 lambda group, not served): called members only.
package connection;

import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectionTask implements Function2<Object, Object, Object> {
    public final RoomDatabase database;
    public final Function1<Object, Object> block;
    public final int kind;

    public ConnectionTask(RoomDatabase database, Continuation<?> completion, Function1<Object, Object> block, int kind) {
        this.database = database;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object transactor, Object continuation) {
        return Unit.INSTANCE;
    }
}
