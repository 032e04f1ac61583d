package app.model

/** Where a saved QR code goes: a folder the user picks each time, or a fixed shared folder. */
enum class SaveLocation {
    /**
     * Values are stored by name, so renaming a constant makes saved values fall back to the
     * default.
     */
    CUSTOM, DOWNLOADS, PICTURES, DCIM;

    companion object {
        /** The location stored as [name]; unknown or null text gives the default. */
        @JvmStatic
        fun fromString(name: String?): SaveLocation = entries.firstOrNull { it.name == name } ?: default

        @JvmField
        val default = PICTURES
    }
}
