package app.domain;

import app.data.DataStoreAccess;

/** Reads and updates the user settings (injected as getUserSettings and updateUserSettings). */
public final class DataStoreUseCase {
    public final DataStoreAccess settingsRepository;

    public DataStoreUseCase(DataStoreAccess settingsRepository) {
        this.settingsRepository = settingsRepository;
    }
}
