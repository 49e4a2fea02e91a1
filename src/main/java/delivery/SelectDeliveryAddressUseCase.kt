/*
 * Writes a picked address into one field of the not-placed booking and persists the changed
 * booking through the booking repository, whose result is returned. The address type given at
 * construction chooses the field. A null address, or a lookup that is not Pending, fails before
 * anything is saved.
 */
package delivery

import app.address.SelectAddressUseCase
import app.domain.lookup.BookingLookupResult
import bookingrepository.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import errors.ErrorInfo
import pendingbooking.PendingBookingRepository
import result.ActionResult

/**
 * Keeps the address picked on a delivery address search as the pickup ([AddressFieldType.PICKUP])
 * or the destination of the booking being made.
 */
class SelectDeliveryAddressUseCase(
    private val addressType: AddressFieldType,
    private val pendingBookingRepository: PendingBookingRepository,
    private val bookingRepository: BookingRepository
) : SelectAddressUseCase {

    override suspend fun invoke(address: DomainAddress?): ActionResult {
        if (address == null) return ActionResult.Failure(ErrorInfo("No address picked"))
        val lookup = pendingBookingRepository.getNotPlacedBooking()
        if (lookup !is BookingLookupResult.Pending) return ActionResult.Failure(ErrorInfo("No booking being made"))
        val booking = lookup.booking
        // The booking object from the lookup is changed before the save below, which is what keeps
        // the change; the constructor's address type alone fixes which field is written.
        when (addressType) {
            AddressFieldType.PICKUP -> booking.pickupAddress = address
            AddressFieldType.DESTINATION -> booking.destinationAddress = address
        }
        return bookingRepository.saveBooking(booking)
    }
}
