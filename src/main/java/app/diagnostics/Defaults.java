/*
 * Holds one shared NullReporter instance for callers that need a default reporter.
 */
package app.diagnostics;

public abstract class Defaults {
  public static final NullReporter DEFAULT = new NullReporter();
}
