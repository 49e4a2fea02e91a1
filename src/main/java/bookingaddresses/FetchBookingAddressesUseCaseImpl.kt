/*
 * Turns the current booking into its address list and passes any lookup failure on unchanged.
 */
package bookingaddresses

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import currentbookingusecase.FetchCurrentBookingUseCase

/** Takes the pickup and destination addresses from the current booking. */
class FetchBookingAddressesUseCaseImpl(
    private val fetchCurrentBookingUseCase: FetchCurrentBookingUseCase
) : FetchBookingAddressesUseCase {

    /**
     * listOfNotNull drops a missing address, so a booking with only a pickup yields one item, and
     * one with neither yields an empty Success.
     */
    override suspend fun fetchBookingAddresses(): Result<List<DomainAddress>> =
        when (val booking = fetchCurrentBookingUseCase.fetchCurrentBooking()) {
            is Result.Success -> Result.Success(
                listOfNotNull(booking.value.pickupAddress, booking.value.destinationAddress)
            )
            is Result.Failure -> booking
        }
}
