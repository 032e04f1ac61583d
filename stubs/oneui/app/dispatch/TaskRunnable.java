// Stand-in for the SESL navigation bar's deferred-task runnable (R8 lambda group, not served): called members only.
package app.dispatch;

public class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, Object target, Object argument) {
    }

    @Override
    public void run() {
    }
}
