package app.listeners;

import de.lemke.oneurl.ui.ProviderActivity;

import kotlin.jvm.functions.Function1;


import flow.UserSettings;

/**
 * Maps stored user settings to a copy whose provider is the one at index in the activity's list.
 */
public final class ProviderUpdateFunction implements Function1 {
    public final ProviderActivity activity;
    public final int index;

    public ProviderUpdateFunction(ProviderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        // The trailing mask tells copy which arguments to ignore and keep from the original, so
        // only the provider field is replaced; index must be valid for providers or get throws.
        return UserSettings.copy((UserSettings) o, activity.providers.get(index), null, null, null, null,
                null, null, 0, false, false, false, false, false, 16382);
    }
}
