package verification;

import app.tasks.TaskCompletionSource;

/**
 * A {@link Runnable} that runs {@link #execute()} and reports any exception it throws to the callback, if one was
 * given.
 */
abstract public class ErrorReportingTask implements Runnable {

   public final TaskCompletionSource callback;

   /**
    * With no callback, exceptions thrown by execute are caught and dropped.
    */
   public ErrorReportingTask() {
      callback = null;
   }

   public ErrorReportingTask(TaskCompletionSource input) {
      callback = input;
   }

   /** Runs {@link #execute()} and wraps the error into the callback. */
   @Override final public void run() {
      try {
         execute();
      } catch (Exception error) {
         // Only Exception is caught; an Error still propagates out of run.
         if (null != callback) callback.setException(error);
      }
   }

   public abstract void execute();
}
