// Stand-in for an R8-made string-concatenation helper (no library class to point at): called members only.
package a0;

public final class c_2 {
    private c_2() {
    }

    /** prefix + first + middle + second */
    public static String d(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** prefix + value */
    public static String f(String prefix, int value) {
        return prefix + value;
    }
}
