/*
 * Acts as a function object tied to one RequestBookingResponse: calling it with a booking id and a
 * flag builds a BookingAuthorization that adds the response's authorizationClientSecret.
 */
package app.mapping

import app.domain.booking.BookingAuthorization
import com.belronex.core.data.model.booking.network.RequestBookingResponse

class BookingResponseMapper(
    private val response: RequestBookingResponse
): (String, Boolean) -> BookingAuthorization {

    override fun invoke(
        bookingId: String,
        requiresAuthCheck: Boolean
    ): BookingAuthorization = BookingAuthorization(
        bookingId = bookingId,
        clientSecret = response.authorizationClientSecret,
        requiresAuthCheck = requiresAuthCheck
    )
}
