// Stand-in for kotlin-stdlib's CollectionsKt.collectionSizeOrDefault (a file facade Kotlin cannot name): called members only.
package collectionutil;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    public static int collectionSize(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
