// Stand-in for SESL's haptic-feedback index lookup as SwipeCallback names it (s.a_2.E, not served): called members only.
package s;

import android.view.HapticFeedbackConstants;

public class a_2 {
    /** The platform haptic constant for SESL's vibration index (108/109: a swipe reaching or leaving its end). */
    public static int E(int index) {
        return HapticFeedbackConstants.CLOCK_TICK;
    }
}
