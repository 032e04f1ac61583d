// Stand-in for datastore-core's DataMigrationInitializer.runMigrations (private): called members only.
package migration;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class Migrations {
    public static Object runAll(List<?> migrations, Object api, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
