package verification;

import common.BaseStub;

/**
 * Base stub for the local side of a {@link VerificationService}.
 */
public abstract class ServiceStub extends BaseStub implements VerificationService {

   /**
    * Every subclass passes this value to the BaseStub constructor.
    */
   public static final int version = 0;

   protected ServiceStub() {
      super(version);
   }
}
