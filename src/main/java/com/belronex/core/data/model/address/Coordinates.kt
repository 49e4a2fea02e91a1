package com.belronex.core.data.model.address

/**
 * A point as the server sends it; either value may be absent.
 */
data class Coordinates(
    val latitude: Double? = null,
    val longitude: Double? = null
)
