/*
 * Declares a single suspending call that returns a BookingDto wrapped in Result, given a
 * BookingRequest, pickup and destination coordinates and the string isAirport.
 */
package app.booking.api

import bf.BookingDto
import bf.BookingRequest
import app.result.Result
import app.domain.address.DomainCoordinates

interface BookingApi {
    suspend fun fetch(
        bookingId: BookingRequest,
        pickupCoordinates: DomainCoordinates,
        destinationCoordinates: DomainCoordinates,
        isAirport: String
    ): Result<BookingDto>
}
