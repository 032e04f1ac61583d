/*
 * Three diagnostic levels; ordinals run WARNING 0, ERROR 1, HIDDEN 2.
 */
package app.diagnostics;

public enum Severity {
  WARNING,
  ERROR,
  HIDDEN;
}
