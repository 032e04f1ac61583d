package verification;

import common.ToolbarClickListener;

/**
 * Works on the verification service connection depending on the mode of the task:
 * <dl>
 * <dt>0</dt> <dd>Decrements the count of ongoing calls and unbinds the service once no call is left.</dd>
 * <dt>other</dt> <dd>Unlinks the death recipient from the service binder.</dd>
 * </dl>
 */
public final class UnbindTask extends ErrorReportingTask {

   public final int mode;
   public final Object target;

   /**
    * No callback is passed, so exceptions thrown by execute are dropped.
    */
   public UnbindTask(int MODE, Object TARGET) {
      super();
      mode = MODE;
      target = TARGET;
   }

   /** Unbinds the service if no other call still uses it. */
   private void unbind() {
      final VerificationConnection c = (VerificationConnection) target;
      synchronized (c.lock) {
         // The count is decremented only while positive, so it never goes below zero; the service
         // is unbound on the last call or when nothing was counted.
         if (0 < c.activeCalls.get() && 0 < c.activeCalls.decrementAndGet()) {
            c.logger.log("Leaving the connection open for other ongoing calls.");
         } else {
            // With no bound service, only the pending tasks are cleared.
            if (c.service != null) {
               c.logger.log("Unbind from service.");
               c.context.unbindService(c.serviceConnection);
               c.bound = false;
               c.service = null;
               c.serviceConnection = null;
            }
            c.clearPendingTasks();
         }
      }
   }

   /**
    * Execution of the task according to the mode.
    */
   @Override public void execute() {
      switch (mode) {
         case 0:
            unbind();
            break;
         default:
            // Any mode other than 0 needs a ToolbarClickListener target; another type throws
            // ClassCastException, which run drops.
            final VerificationConnection c = (VerificationConnection) ((ToolbarClickListener) target).connection;
            c.logger.log("unlinkToDeath");
            c.service.asBinder().unlinkToDeath(c.deathRecipient, 0);
            c.service = null;
            c.bound = false;
      }
   }
}
