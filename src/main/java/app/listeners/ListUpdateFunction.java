/*
 * Settings transform returning a UserSettings copy with list in the sixth argument slot for type 0
 * and the seventh for any other type; masks 16351 and 16319 are 16383 minus bit 5 (32) and bit 6
 * (64), matching those slots.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;

import java.util.List;

import flow.UserSettings;

public final class ListUpdateFunction implements Function1 {
    public final int type;
    public final List list;

    public ListUpdateFunction(int type, List list) {
        this.type = type;
        this.list = list;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        UserSettings settings = (UserSettings) o;
        switch (type) {
            case 0:
                return UserSettings.copy(settings, null, null, null, null, null, list, null, 0, false, false, false, false,
                        false, 16351);
            default:
                return UserSettings.copy(settings, null, null, null, null, null, null, list, 0, false, false, false, false,
                        false, 16319);
        }
    }
}
