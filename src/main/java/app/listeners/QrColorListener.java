package app.listeners;

import androidx.lifecycle.LifecycleOwnerKt;

import collections.CollectionOps;

import colorpicker.ColorListener;

import coroutines.CoroutineLauncher;

import de.lemke.oneurl.ui.GenerateQRCodeActivity;

import java.util.List;

import flow.QrSettings;

import shared.Helpers;

/**
 * Type 0 updates the foreground colour; any other type updates the background colour.
 */
public final class QrColorListener implements ColorListener {
    public final int type;
    public final GenerateQRCodeActivity activity;
    public final QrSettings settings;

    public QrColorListener(GenerateQRCodeActivity activity, QrSettings settings, int type) {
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
                    List list = CollectionOps.take(6, CollectionOps.toList(CollectionOps.toLinkedSet(
                            CollectionOps.plus(Helpers.listOfSingle(color), settings.recentForegroundColors))));
                    // The save runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed before it finishes.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null,
                            new SaveRecentColorsBlock(activity, list, null, 0), 3);
                    activity.updateViews();
                    return;
                }
            default:
                {
                    GenerateQRCodeActivity activity = this.activity;
                    activity.backgroundColor = color;
                    activity.updateQrCode();
                    List list = CollectionOps.take(6, CollectionOps.toList(CollectionOps.toLinkedSet(
                            CollectionOps.plus(Helpers.listOfSingle(color), settings.recentBackgroundColors))));
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null,
                            new SaveRecentColorsBlock(activity, list, null, 1), 3);
                    activity.updateViews();
                    return;
                }
        }
    }
}
