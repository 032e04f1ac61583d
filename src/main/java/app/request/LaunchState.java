/*
 * Three launch states: first launch, first launch of a version, normal.
 */
package app.request;

public enum LaunchState {
  FIRST_TIME,
  FIRST_TIME_VERSION,
  NORMAL
}
