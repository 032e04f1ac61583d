// Stand-in for datastore-preferences' MutablePreferences (its frozen flag is private): called members only.
package preferences;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import atomics.Box;

public final class MutablePrefs {
    public final Map<Object, Object> map;
    public final Box frozen = new Box();

    public MutablePrefs(Map<Object, Object> map, boolean startFrozen) {
        this.map = map;
        frozen.value = new AtomicBoolean(startFrozen);
    }

    public Map<Object, Object> asMap() {
        return map;
    }
}
