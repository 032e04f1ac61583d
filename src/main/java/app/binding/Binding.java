/*
 * Pairs an Element with its Provider; both fields are final and neither is checked for null.
 */
package app.binding;

import core.Provider;

import model.Element;

public final class Binding {
  public final Element element;
  public final Provider provider;

  public Binding(
    Element element, Provider provider
  ) {
    this.element = element;
    this.provider = provider;
  }
}
