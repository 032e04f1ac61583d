/*
 * Builds a settings transform: invoke casts its argument to UserSettings and returns a copy from
 * UserSettings.copy with value in one of four boolean slots, picked by type 0, 1, 2 or any other
 * number.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;

import flow.UserSettings;

public final class BooleanSettingUpdater implements Function1 {
    public final int type;
    public final boolean value;

    public BooleanSettingUpdater(int type, boolean value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        UserSettings settings = (UserSettings) o;
        // Each mask is 16383 with one bit cleared, at the index of the slot that carries value;
        // for type 0 that is bit 8, so 16383 minus 256 gives 16127.
        switch (type) {
            case 0:
                return UserSettings.copy(settings, null, null, null, null, null, null, null, 0, value, false, false, false,
                        false, 16127);
            case 1:
                return UserSettings.copy(settings, null, null, null, null, null, null, null, 0, false, value, false, false,
                        false, 15871);
            case 2:
                return UserSettings.copy(settings, null, null, null, null, null, null, null, 0, false, false, false, value,
                        false, 14335);
            default:
                return UserSettings.copy(settings, null, null, null, null, null, null, null, 0, false, false, value, false,
                        false, 15359);
        }
    }
}
