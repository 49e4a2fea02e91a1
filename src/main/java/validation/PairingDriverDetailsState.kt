package validation

import app.ui.PropertyViewModel

/**
 * The paired driver and vehicle shown above the code input: the binding shows deviceInfo as the
 * title, driverInfo as the subtitle and loads imageUrl into the icon.
 */
data class PairingDriverDetailsState(
    @JvmField val deviceInfo: PropertyViewModel<String>? = null,
    @JvmField val driverInfo: PropertyViewModel<String>? = null,
    @JvmField val imageUrl: String? = null
)
