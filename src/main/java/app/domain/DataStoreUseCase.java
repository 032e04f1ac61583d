package app.domain;

import app.data.DataStoreAccess;
import flow.QrSettings;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads and updates the user settings (injected as getUserSettings and updateUserSettings). */
public final class DataStoreUseCase {
    public final DataStoreAccess settingsRepository;

    public DataStoreUseCase(DataStoreAccess settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    /** Updates the user settings with transform (a suspend call: the result, or COROUTINE_SUSPENDED). */
    public Object execute(Continuation<?> continuation, Function1<? super QrSettings, ?> transform) {
        return settingsRepository.updateSettings(transform, continuation);
    }
}
