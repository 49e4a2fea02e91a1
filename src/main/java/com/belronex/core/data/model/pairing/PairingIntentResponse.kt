/*
 * Response with an optional pairing intent id and its Booking.
 */
package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.Booking

data class PairingIntentResponse(
    val pairingIntentId: String? = null,
    val booking: Booking? = null
)
