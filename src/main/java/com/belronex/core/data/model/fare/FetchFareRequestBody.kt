package com.belronex.core.data.model.fare

import com.belronex.core.domain.model.address.DomainAddress

/**
 * Body of a fare estimate request: where the ride starts and ends and, for a prebooking, when it
 * is picked up (ISO-8601 with offset; null = now), and the offer whose fleet prices it (null = the
 * service's default fleet).
 */
data class FetchFareRequestBody(
    val pickup: DomainAddress,
    val destination: DomainAddress?,
    val pickupTime: String?,
    val offerId: String? = null,
)
