package app.domain.location

import app.domain.address.DomainCoordinates
import app.result.Result
import bookingaddresses.FetchBookingAddressesUseCase

/**
 * The place address suggestions are centred on: the first address of the current booking that has
 * coordinates. Without [fetchBookingAddressesUseCase] (address search outside a booking) there is none.
 */
class FetchLocationUseCase(
    private val fetchBookingAddressesUseCase: FetchBookingAddressesUseCase? = null
) {

    /** The booking's location, or null when there is no booking address with coordinates. */
    suspend operator fun invoke(): DomainCoordinates? {
        val useCase = fetchBookingAddressesUseCase ?: return null
        return when (val result = useCase.fetchBookingAddresses()) {
            is Result.Success -> result.value.firstNotNullOfOrNull { it.coordinates }
            is Result.Failure -> null
        }
    }
}
