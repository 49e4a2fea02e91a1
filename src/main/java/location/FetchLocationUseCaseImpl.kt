package location

import app.domain.address.DomainCoordinates
import bookingaddresses.FetchBookingAddressesUseCase
import app.result.Result

/**
 * The location address suggestions are looked up around: the pickup of the current booking (the
 * first booking address that has coordinates); null when there is no current booking.
 */
class FetchLocationUseCaseImpl(
    private val fetchBookingAddressesUseCase: FetchBookingAddressesUseCase
) {

    suspend fun fetchLocation(): DomainCoordinates? =
        when (val addresses = fetchBookingAddressesUseCase.fetchBookingAddresses()) {
            is Result.Success -> addresses.value.firstNotNullOfOrNull { it.coordinates }
            is Result.Failure -> null
        }
}
