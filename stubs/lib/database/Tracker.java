// Stand-in for Room's InvalidationTracker refresh internals (not reachable): called members only.
package database;

import java.util.Collections;

import kotlin.coroutines.Continuation;

public final class Tracker {
    public static Object refresh(Tracker tracker, Continuation<?> continuation) {
        return Collections.emptySet();
    }
}
