// Stand-in for Play review's internal ReviewManager implementation (its main-thread Handler field): called members only.
package review;

import android.os.Handler;

public class ReviewManagerImpl {
    public Handler mainThreadHandler;
}
