/*
 * Pairing details: booking reference, fleet id, and the booking's driver and vehicle, all
 * optional.
 */
package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingVehicle

data class PairingInfo(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
    val driver: BookingDriver? = null,
    val vehicle: BookingVehicle? = null
)
