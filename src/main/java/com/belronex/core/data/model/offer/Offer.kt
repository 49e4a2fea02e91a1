package com.belronex.core.data.model.offer

/**
 * One offer as the server sends it: the service's id and name, its vehicle properties, its ETA
 * and the fleet that serves it. Every field may be missing and defaults to null.
 */
data class Offer(
    val id: String? = null,
    val name: String? = null,
    val properties: OfferProperties? = null,
    val eta: OfferEta? = null,
    val fleetId: String? = null
)

/**
 * The offered vehicle: number of seats, vehicle type key (matched against VehicleType) and a
 * display alias.
 */
data class OfferProperties(
    val seats: Int? = null,
    val vehicleType: String? = null,
    val vehicleAlias: String? = null
)

/**
 * Estimated time of arrival; duration is in the unit the server sends (copied unchanged).
 */
data class OfferEta(
    val duration: Int? = null
)
