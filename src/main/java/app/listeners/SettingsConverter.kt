package app.listeners

/** What GenerateQRCodeActivity.saveOrRestoreSettings does with the QR settings. */
class SettingsConverter {
    /**
     * SAVE is the only constant, so a when over this enum needs no else branch.
     */
    enum class SettingsOperation { SAVE }
}
