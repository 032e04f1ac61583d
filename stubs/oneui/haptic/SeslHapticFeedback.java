// Stand-in for SESL's HapticFeedbackConstants.semGetVibrationIndex (not served): called members only.
package haptic;

import android.view.HapticFeedbackConstants;

public class SeslHapticFeedback {
    /** The platform haptic constant for SESL's vibration index (108/109: a swipe reaching or leaving its end). */
    public static int semGetVibrationIndex(int index) {
        // Every index gives CLOCK_TICK here, so the argument is ignored, unlike SESL, which
        // returns a constant that depends on the index.
        return HapticFeedbackConstants.CLOCK_TICK;
    }
}
