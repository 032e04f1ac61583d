/*
 * Two shared instances, directExecutor and mainHandler, created once when the class loads.
 */
package app.tasks;

import g.o_2;

public abstract class TaskExecutors {
    public static final m5.g_2 directExecutor = new m5.g_2();
    public static final o_2 mainHandler = new o_2(1);
}
