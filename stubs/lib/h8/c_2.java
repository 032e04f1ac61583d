// Stand-in for Play review's internal ResultReceiver that completes the review flow's task: called members only.
package h8;

import android.os.Handler;
import android.os.ResultReceiver;

public class c_2 extends ResultReceiver {
    public final t6.d_2 completion;

    public c_2(Handler handler, t6.d_2 completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, android.os.Bundle resultData) {
        completion.a.f(null);
    }
}
