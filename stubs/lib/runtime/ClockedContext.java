// Stand-in for a library internal that R8 merged into CacheHelper (probably Google datatransport's runtime, not a dependency of this app): called members only.
package runtime;

import android.content.Context;

import clock.WallClock;
import platform.UptimeClock;

public class ClockedContext {
    public final Context context;
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;
    public final int kind;

    public ClockedContext(Context context, WallClock wallClock, UptimeClock uptimeClock, int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }
}
