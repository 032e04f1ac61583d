// Stand-in for a library internal that R8 merged into CacheHelper (probably Google datatransport's runtime, not a dependency of this app): called members only.
package inject;

import android.content.Context;

public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
