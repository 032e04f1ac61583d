// Stand-in for a library internal that R8 merged into CacheHelper (probably Google datatransport's runtime, not a dependency of this app): called members only.
package clock;

public class WallClock {
}
