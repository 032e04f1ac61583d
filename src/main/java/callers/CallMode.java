/*
 * Enum with two constants, CALL_BY_NAME and POSITIONAL_CALL, and no other state.
 */
package callers;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL;
}
