/*
 * Adapts the booking state BookingRepository to the app.booking BookingRepository, imported as
 * CurrentBookingRepository because both interfaces share one name; each call maps one to one onto
 * getBooking, save or clear.
 */
package app.domain.bookingstate

import app.booking.Booking2
import app.result.Result
import result.ActionResult
import app.booking.BookingRepository as CurrentBookingRepository

/** The kept booking of [bookingRepository]. */
class BookingRepositoryImpl(
    private val bookingRepository: CurrentBookingRepository
) : BookingRepository {

    override suspend fun getBooking(): Result<Booking2> = bookingRepository.getBooking()

    override suspend fun saveBooking(booking: Booking2): ActionResult = bookingRepository.save(booking)

    override suspend fun clearBooking(): ActionResult = bookingRepository.clear()
}
