/*
 * Request body with a single optional code, null by default.
 */
package com.belronex.core.data.model.pairing

data class ValidatePairingIntentRequestBody(
    val code: String? = null,
)
