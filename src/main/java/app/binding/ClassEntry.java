/*
 * Pairs a Class with the ClassSource it came from. Entries compare and hash by the class alone, so
 * two entries with different sources but the same class are equal.
 */
package app.binding;

import internal.Intrinsics;

import sources.ClassSource;

import text.StringUtils;

public final class ClassEntry {
  public final Class clazz;
  public final ClassSource source;

  public ClassEntry(
    Class clazz, ClassSource source
  ) {
    this.clazz = clazz;
    this.source = source;
  }

  /**
   * Turns the binary class name into a resource path, e.g. "a.b.C" gives "a/b/C.class" and nested
   * "a.B$C" gives "a/B$C.class".
   */
  public final String resourcePath() {
    return StringUtils.replace(this.clazz.getName(), '.', '/').concat(".class");
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof ClassEntry) {
      if (Intrinsics.areEqual(this.clazz, ((ClassEntry) other).clazz)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    return this.clazz.hashCode();
  }

  @Override
  public final String toString() {
    return ClassEntry.class.getName() + ": " + this.clazz;
  }
}
