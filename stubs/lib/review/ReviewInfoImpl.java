// Stand-in for Play review's internal ReviewInfo implementation (pending intent, no-op flag): called members only.
package review;

import android.app.PendingIntent;

public class ReviewInfoImpl {
    public PendingIntent confirmationIntent;
    public boolean isNoOp;
}
