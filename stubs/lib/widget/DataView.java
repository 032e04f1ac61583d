// Stand-in for an unidentified library view that shows a data source (not served): called members only.
package widget;

import android.content.Context;
import android.view.View;

public class DataView extends View {
    public Object dataSource;

    public DataView(Context context) {
        super(context);
    }
}
