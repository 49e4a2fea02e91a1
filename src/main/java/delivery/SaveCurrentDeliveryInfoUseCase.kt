/*
 * Attaches delivery info to the booking that has not been placed yet and saves it. The booking
 * comes from deliveryInfoRepository's lookup, gets its deliveryInfo replaced, and is passed to
 * pendingBookingRepository.saveBooking, whose ActionResult is returned unchanged.
 */
package delivery

import booking.DeliveryInfo
import app.domain.lookup.BookingLookupResult
import bookingrepository.BookingRepository
import errors.ErrorInfo
import pendingbooking.PendingBookingRepository
import result.ActionResult

class SaveCurrentDeliveryInfoUseCase(
    private val deliveryInfoRepository: PendingBookingRepository,
    private val pendingBookingRepository: BookingRepository
) : SaveDeliveryInfoUseCase {

    /**
     * Fails without any repository call on null input; any lookup result other than Pending also
     * fails, before anything is saved.
     */
    override suspend fun save(deliveryInfo: DeliveryInfo?): ActionResult {
        if (deliveryInfo == null)
            return ActionResult.Failure(ErrorInfo("Missing delivery info to save"))

        val bookingResult = deliveryInfoRepository.getNotPlacedBooking()
        if (bookingResult !is BookingLookupResult.Pending) {
            return ActionResult.Failure(ErrorInfo("Failed to fetch not placed booking to update"))
        }
        val booking = bookingResult.booking
        // The looked-up booking object is changed in place before the save, so it holds the new
        // info even if saving fails.
        booking.deliveryInfo = deliveryInfo
        return pendingBookingRepository.saveBooking(booking)
    }

}
