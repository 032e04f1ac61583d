// Stand-in for Play review's internal ReviewInfo implementation (pending intent, no-op flag): called members only.
package h8;

import android.app.PendingIntent;

public class b_2 {
    public PendingIntent i;
    public boolean j;
}
