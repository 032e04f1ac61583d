// Stand-in for androidx.core ContentInfoCompat's private BuilderCompat interface: called members only.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setExtras(Bundle extras);

    void setSource(int source);

    void setLinkUri(Uri uri);

    ContentInfoWrapper build();
}
