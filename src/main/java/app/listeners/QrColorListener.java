/*
 * Color picker callback for the QR screen: type 0 sets the foreground color and any other type the
 * background. Each change stores the color on the activity, redraws the QR code, and launches a
 * coroutine in the activity's lifecycle scope to save an updated recent-colors list. It then
 * refreshes the views without waiting for that save.
 */
package app.listeners;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;

import colorpicker.ColorListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import de.lemke.oneurl.ui.GenerateQRCodeActivity;

import java.util.List;

import flow.UserSettings;


public final class QrColorListener implements ColorListener {
    public final int type;
    public final GenerateQRCodeActivity activity;
    /**
     * Snapshot given at construction; the recent list is built from it, not reread, so repeated
     * picks through one listener start from the same stored list.
     */
    public final UserSettings settings;

    public QrColorListener(GenerateQRCodeActivity activity, UserSettings settings, int type) {
        this.type = type;
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final void onColorChanged(int color) {
        switch (this.type) {
            case 0:
                {
                    GenerateQRCodeActivity activity = this.activity;
                    activity.foregroundColor = color;
                    activity.updateQrCode();
                    // Most recent colors first, without duplicates, at most six
                    List list = CollectionsKt.take(CollectionsKt.toList(CollectionsKt.toMutableSet(
                            CollectionsKt.plus(CollectionsKt.listOf(color), settings.getRecentForegroundColors()))), 6);
                    // For color 5 with stored [3, 5, 7], prepending gives [5, 3, 5, 7], the
                    // insertion-ordered set keeps first occurrences as [5, 3, 7], and take(6)
                    // leaves that list unchanged.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SaveRecentColorsCoroutine(activity, list, 0));
                    activity.updateViews();
                    return;
                }
            default:
                {
                    GenerateQRCodeActivity activity = this.activity;
                    activity.backgroundColor = color;
                    activity.updateQrCode();
                    // Same computation from the background history; the coroutine is given 1
                    // instead of the foreground's 0.
                    List list = CollectionsKt.take(CollectionsKt.toList(CollectionsKt.toMutableSet(
                            CollectionsKt.plus(CollectionsKt.listOf(color), settings.getRecentBackgroundColors()))), 6);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SaveRecentColorsCoroutine(activity, list, 1));
                    activity.updateViews();
                    return;
                }
        }
    }
}
