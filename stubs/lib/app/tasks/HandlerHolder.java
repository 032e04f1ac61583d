// Stand-in for kotlinx-coroutines-android's HandlerContext internals (its handler field is private): called members only.
package app.tasks;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler;
}
