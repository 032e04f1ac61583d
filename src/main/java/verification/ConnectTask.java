/*
 * Runs one connect request under the connection lock. It registers the second completion source as
 * pending, counts the call as active and connects. The count is changed under the same lock that
 * UnbindTask uses, so a connect and an unbind do not interleave. Any exception is reported to the
 * first completion source.
 */
package verification;

import androidx.annotation.NonNull;

import holder.ConnectionTracker;
import app.holder.TaggedHolder;
import app.tasks.TaskCompletionSource;

/**
 * Registers a pending call on the connection and connects to the service.
 */
public final class ConnectTask extends ErrorReportingTask {

   public final ConnectionTracker tracker;
   public final TaskCompletionSource callback2;
   public final VerificationConnection connection;

   public ConnectTask(@NonNull VerificationConnection conn, TaskCompletionSource cb1, TaskCompletionSource cb2,
      ConnectionTracker connectionTracker) {
      super(cb1);
      callback2 = cb2;
      tracker = connectionTracker;
      connection = conn;
   }

   @Override public void execute() {
      synchronized (connection.lock) {
         connection.pendingTasks.add(callback2);
         callback2.task.addListener(new TaggedHolder(4, connection, callback2));

         // getAndIncrement returns the old count, so a value above 0 means another call is already
         // active. The connect below still runs in both cases.
         if (0 < connection.activeCalls.getAndIncrement()) {
            connection.logger.log("Already connected to the service.");
         }
         VerificationConnection.connect(connection, tracker);
      }
   }
}
