/*
 * Request body with an optional booking reference and fleet id.
 */
package com.belronex.core.data.model.pairing

data class CreatePairingIntentRequestBody(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
)
