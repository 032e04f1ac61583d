package verification;

import android.os.IInterface;

/** Marker interface for the verification service binder. */
public interface VerificationService extends IInterface {}
