// Stand-in for androidx.core ContentInfoCompat, whose constructor from its Compat implementation is package-private: called members only.
package viewcompat;

import app.cache.net.CompatWrapper;

public class ContentInfoWrapper {
    public final CompatWrapper compat;

    public ContentInfoWrapper(CompatWrapper compat) {
        this.compat = compat;
    }
}
