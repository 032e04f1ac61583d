/*
 * Holds one logger that all verification code shares.
 */
package verification;

import logging.Logger;

public abstract class VerificationUtils {
   public static final Logger LOG = new Logger("PhoneskyVerificationUtils", 1);
}
