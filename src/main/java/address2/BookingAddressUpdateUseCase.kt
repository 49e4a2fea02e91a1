/*
 * Changes one address on a booking that is still pending. It loads the current booking, writes the
 * given address into the destination or pickup field in place, and passes the changed booking to
 * the saver, whose result it returns. Any other lookup outcome yields a failure and nothing is
 * saved.
 */
package address2

import app.domain.loader.BookingLoader as BookingRepository
import errors.ErrorInfo
import result.ActionResult
import app.domain.lookup.BookingLookupResult
import app.domain.update.BookingUpdaterAction as BookingSaver
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType

class BookingAddressUpdateUseCase(
    private val bookingRepository: BookingRepository,
    private val bookingSaver: BookingSaver
) : BookingAddressUpdater {
    override suspend fun updateAddress(addressType: AddressFieldType, address: DomainAddress): ActionResult {
        return when(val bookingResult = bookingRepository.load()) {
            is BookingLookupResult.Pending -> {
                val notPlacedBooking = bookingResult.booking
                // Any other field type leaves the booking unchanged, but the booking is still
                // saved below.
                when (addressType) {
                    AddressFieldType.DESTINATION ->
                        notPlacedBooking.destinationAddress = address

                    AddressFieldType.PICKUP ->
                        notPlacedBooking.pickupAddress = address

                    else -> Unit
                }
                bookingSaver.update(notPlacedBooking)
            }
            else -> ActionResult.Failure(ErrorInfo("Can only update addresses on a NotPlacedBooking"))
        }
    }
}
