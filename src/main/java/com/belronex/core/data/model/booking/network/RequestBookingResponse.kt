package com.belronex.core.data.model.booking.network

/**
 * The server's answer to a booking request. A booking whose card payment needs authentication
 * (3-D Secure) carries the client secret of its card authorization.
 */
data class RequestBookingResponse(
    val authorizationClientSecret: String? = null,
)
