// Stand-in for androidx.core ContentInfoCompat's private Compat31Impl (wraps a platform ContentInfo): called members only.
package app.cache.net;

import android.view.ContentInfo;

public class CompatWrapper {
    public final ContentInfo contentInfo;

    public CompatWrapper(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
