/*
 * Maps a Context to the SideMarginParams an implementation wants.
 */
package app.ui;

import android.content.Context;

public interface ViewFactory {
    SideMarginParams create(Context context);
}
