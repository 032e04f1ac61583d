package app.model;

/**
 * A listener of a given kind that acts on its target (GenerateQRCodeActivity's size seek bar is
 * kind 3; that screen adds its behaviour). Only the kind and the target exist so far.
 */
public class SeekBarListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
