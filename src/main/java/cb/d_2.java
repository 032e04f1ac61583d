package cb;

/**
 * Each instance returns another d_2 from e(), so instances can be followed one after another.
 */
public interface d_2 {
    d_2 e();
}
