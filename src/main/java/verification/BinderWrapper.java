package verification;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps a remote binder as a {@link VerificationService}.
 */
public final class BinderWrapper implements VerificationService, IInterface {

   /** The wrapped binder. */
   public final IBinder binder;

   /**
    * The binder is kept as given, and asBinder returns this same instance.
    */
   public BinderWrapper(IBinder binderStub) {
      binder = binderStub;
   }

   /**
    * Returns the wrapped binder.
    *
    * @return the wrapped binder instance.
    */
   @Override public final IBinder asBinder() {
      return binder;
   }
}
