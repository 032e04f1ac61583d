// Stand-in for an unidentified Kotlin stdlib hex-format class (R8-renamed): called members only.
package ce;

public final class c_2 {
    /** Read only to make sure the class is initialised. */
    public static final int a = 0;
}
