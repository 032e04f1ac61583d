// Stand-in for an obfuscated SESL picker3 listener interface (not served): no members are called.
package androidx.picker3.widget;

public interface p_2 {
}
