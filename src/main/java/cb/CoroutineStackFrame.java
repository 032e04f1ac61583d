package cb;

/**
 * Each instance returns another CoroutineStackFrame from e(), so instances can be followed one after another.
 */
public interface CoroutineStackFrame {
    /**
     * Nothing here limits how long the chain of e() calls can be.
     */
    CoroutineStackFrame e();
}
