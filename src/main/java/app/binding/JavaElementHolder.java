/*
 * Wraps a JavaElement as a FinishSettingsLambda value and refuses null at construction; toString
 * prefixes the holder's class name to the element's text.
 */
package app.binding;

import core.FinishSettingsLambda;

import elements.JavaElement;

import internal.Intrinsics;

public final class JavaElementHolder
implements FinishSettingsLambda {
  public final JavaElement javaElement;

  public JavaElementHolder(JavaElement javaElement) {
    Intrinsics.checkNotNullParameter(javaElement, "javaElement");
    this.javaElement = javaElement;
  }

  @Override
  public final String toString() {
    return JavaElementHolder.class.getName() + ": " + this.javaElement;
  }
}
