/*
 * Enum with two constants, JAVA and KOTLIN, and no other state.
 */
package callers;

public enum Platform {
    JAVA,
    KOTLIN;
}
