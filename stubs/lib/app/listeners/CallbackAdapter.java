// Placeholder for the merged class src/main/java/app/listeners/CallbackAdapter.java, which is still excluded:
// only the constructor RequestCallback's review kind calls. Delete this file when that class enters the build.
package app.listeners;

public final class CallbackAdapter {
    public final int type;
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
