/*
 * Holds two static f_2 slots: a fixed one built from three nulls, and a settable b.
 */
package cb;

public abstract class ModuleNameRetriever {
    public static f_2 b;
    public static final f_2 a = new f_2(null, null, null);
}
