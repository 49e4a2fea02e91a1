/*
 * Immutable event naming which address field a marker selection targets.
 */
package booking.presentation

import com.belronex.core.presentation.AddressFieldType

internal data class OnMarkerSelectedEvent(val addressFieldType: AddressFieldType)
