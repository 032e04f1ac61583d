/*
 * Owns one g_2 task and lets a producer fail it. setException records the first exception under
 * the task's lock, then hands the task on outside that lock.
 */
package app.tasks;

import b6.u_2;

public final class TaskCompletionSource {
    public final g_2 task = new g_2();

    public TaskCompletionSource() {
    }

    public final void setException(Exception exception) {
        g_2 task = this.task;
        u_2.c(exception, "Exception must not be null");
        synchronized (task.a) {
            // Ignored once the task has completed
            if (task.c) {
                return;
            }
            task.c = true;
            task.f = exception;
        }
        task.b.c(task);
    }

    public TaskCompletionSource(s.b_2 source) {
        s5.e_2 listener = new s5.e_2(this);
        ((g_2) source.j).b(TaskExecutors.directExecutor, new s5.e_2(source, listener));
    }
}
