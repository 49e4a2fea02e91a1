/*
 * Declares a suspending lookup of a Fare for a given booking.
 */
package app.usecase.fare

import app.booking.Booking2 as Booking
import fare.Fare
import app.result.Result

interface FetchFareByBookingUseCase {

    suspend fun fetchFare(booking: Booking): Result<Fare>
}
