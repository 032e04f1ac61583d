// Stand-in for kotlin-stdlib's MapsKt.toMutableMap (a file facade Kotlin cannot name): called members only.
package collectionutil;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapHelpers {
    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
