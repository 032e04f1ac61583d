/*
 * Delivers a finished g_2 task to one stored listener by posting a runnable on the given executor.
 * The constructor chosen fixes kind: 0 for a j_2, 1 for completion, 2 for failure and 3 for
 * success listeners. dispatch then uses kind and the task's state to decide whether to post at
 * all.
 */
package app.tasks;

import app.dispatch.a0_2;

import java.util.concurrent.Executor;

import s5.j_2;

public final class ListenerDispatcher {
    public final Executor executor; // Executor to run the callback on.
    public final int kind;
    public final Object listener;
    public final Object lock = new Object();

    public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 3;
        this.executor = executor;
        this.listener = onSuccessListener; // Reference to the listener to notify.
    }

    public ListenerDispatcher(Executor executor, j_2 listener) {
        this.kind = 0;
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.kind = 2;
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public final void dispatch(g_2 task) {
        switch (kind) {
            case 0:
                // Kind 0 posts only when the task's d flag is true.
                if (task.d) {
                    synchronized (lock) {

                    }
                    executor.execute(new a0_2(22, this));
                }
                return;
            case 1:
                synchronized (lock) {

                }
                // Completion listeners are posted for every task, with no state check.
                executor.execute(new a3.f_2(16, this, task));
                return;
            case 2:
                // Failure listeners are skipped when e() is true or d is set; only a task with e()
                // false and d false is posted.
                if (!task.e() && !task.d) {
                    synchronized (lock) {

                    }
                    executor.execute(new a3.f_2(17, this, task));
                }
                return;
            default:
                if (task.e()) {
                    synchronized (lock) {

                    }
                    executor.execute(new a3.f_2(18, this, task));
                }
                return;
        }
    }

}
