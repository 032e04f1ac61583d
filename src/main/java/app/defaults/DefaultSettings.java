/*
 * Settings implementation with one shared default instance, whose equality and hash do not depend
 * on any instance state.
 */
package app.defaults;

import app.util.SettingsUtils;

import java.util.Arrays;

import app.settings.Settings;

public final class DefaultSettings implements Settings {

    public static final DefaultSettings DEFAULT = new DefaultSettings();

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DefaultSettings)) return false;
        // Every comparison passes null twice, so the result for two DefaultSettings instances
        // depends only on SettingsUtils.equal(null, null).
        return SettingsUtils.equal(null, null)
                && SettingsUtils.equal(null, null)
                && SettingsUtils.equal(null, null)
                && SettingsUtils.equal(null, null)
                && SettingsUtils.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Hashes a fixed nine-element array, so every instance returns the same value.
        return Arrays.hashCode(
                new Object[]{
                        false,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null
                });
    }
}
