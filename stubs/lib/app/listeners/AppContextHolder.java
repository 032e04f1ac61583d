// Stand-in for Lottie's network-cache provider lambda (Lottie is not a dependency), which holds the app context: called members only.
package app.listeners;

import android.content.Context;

public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
