package app.presentation.settings

/** Opens the settings screen. */
interface DefaultSettingsFlow {
    fun start()
}
