/*
 * Holds the state of one pairing suggestion row. Every field is nullable and defaults to null, so
 * callers set only what they need.
 */
package pairing

import options.DeviceInfo

data class PairingInfoSuggestionsItemViewModel(
    val bookingReferenceId: String? = null,
    val vehicleTitle: CharSequence? = null,
    val driverVehicleInfo: DeviceInfo? = null,
    val isConfirmingPairing: Boolean? = null,
    val isClickable: Boolean? = null,
    val onClick: ((suggestionId: Int) -> Unit)? = null,
)
