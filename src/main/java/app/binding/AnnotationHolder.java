/*
 * Wraps one Annotation as a FinishSettingsLambda value; the field is set once and never
 * reassigned.
 */
package app.binding;

import core.FinishSettingsLambda;

import java.lang.annotation.Annotation;

public final class AnnotationHolder
implements FinishSettingsLambda {
  public final Annotation annotation;

  public AnnotationHolder(Annotation annotation) {
    this.annotation = annotation;
  }
}
