package app.listeners;

import android.content.Context;

/**
 * A fragment that starts a save-to-file request and gets its result through CallbackAdapter (the QR
 * bottom sheet, QrBottomSheetFragment). A Fragment already has requireContext().
 */
public interface ResultFragment {
    /**
     * Lets holders of this interface get a Context; Fragment's own method fulfils it.
     */
    Context requireContext();

    /** Tells IntentHelper.handleResult which launcher the result came from. */
    int getLauncherId();
}
