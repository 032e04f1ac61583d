/*
 * Settings transform that copies the current QR size into stored settings. Both branches are
 * identical, and activity.qrSize is read when invoke runs, not when the updater is built.
 */
package app.listeners;

import de.lemke.oneurl.ui.GenerateQRCodeActivity;

import kotlin.jvm.functions.Function1;

import flow.UserSettings;

public final class QrSettingsUpdater implements Function1 {
    public final int type;
    public final GenerateQRCodeActivity activity;

    public QrSettingsUpdater(GenerateQRCodeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        UserSettings settings = (UserSettings) o;
        switch (type) {
            case 0:
                // 16255 is 16383 minus bit 7 (128), the index of the slot holding the size.
                return UserSettings.copy(settings, null, null, null, null, null, null, null, activity.qrSize, false, false,
                        false, false, false, 16255);
            default:
                return UserSettings.copy(settings, null, null, null, null, null, null, null, activity.qrSize, false, false,
                        false, false, false, 16255);
        }
    }
}
