/*
 * Holds five fixed integer tables as public static arrays on an abstract class, so they are read
 * statically and never through an instance.
 */
package app.attrs;

public abstract class AttrIds {
    /**
     * Eleven entries, listed over two rows in a fixed order.
     */
    public static final int[] baseAttrs = {
            16843132, 16843133, 16843581, 2130968754, 2130968990, 2130968991, 2130968994,
            2130969207, 2130969611, 2130969721, 2130969892,
    };
    public static final int[] groupAttrsB = {
            2130969255, 2130969256, 2130969257, 2130969258,
    };
    public static final int[] groupAttrsC = {
            2130968644, 2130969610, 2130969746, 2130969870,
    };
    public static final int[] groupAttrsD = {
            2130968988, 2130970030,
    };
    /**
     * The largest table, with 29 entries; the other four hold 11, 4, 4 and 2.
     */
    public static final int[] groupAttrsE = {
            2130968576, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948,
            2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966,
            2130968967, 2130968968, 2130968969, 2130968970,
    };
}
