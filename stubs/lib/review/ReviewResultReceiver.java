// Stand-in for Play review's internal ResultReceiver that completes the review flow's task: called members only.
package review;

import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource<Object> completion;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource<Object> completion) {
        super(handler);
        this.completion = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, android.os.Bundle resultData) {
        completion.setResult(null);
    }
}
