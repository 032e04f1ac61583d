/*
 * Turns a map entry into a "key=value" string, printing array values element by element through
 * Arrays.toString rather than by identity. One shared INSTANCE is exposed as a Kotlin one-argument
 * function.
 */
package callers;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EntryFormatter implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter();

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // The key is cast to String, so an entry with a non-String key fails here.
        String str = (String) entry.getKey();
        Object value = entry.getValue();
        // Each primitive array type is tested in turn because each needs its own Arrays.toString
        // overload; e.g. key "n" with int[] {1, 2} yields "n=[1, 2]".
        String string = value instanceof boolean[] ? Arrays.toString((boolean[]) value) : value instanceof char[] ? Arrays.toString((char[]) value) : value instanceof byte[] ? Arrays.toString((byte[]) value) : value instanceof short[] ? Arrays.toString((short[]) value) : value instanceof int[] ? Arrays.toString((int[]) value) : value instanceof float[] ? Arrays.toString((float[]) value) : value instanceof long[] ? Arrays.toString((long[]) value) : value instanceof double[] ? Arrays.toString((double[]) value) : value instanceof Object[] ? Arrays.toString((Object[]) value) : value.toString();
        return str + "=" + string;
    }
}
