package bookingaddresses

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/** Gives the addresses of the current booking: pickup first, then destination, where set. */
interface FetchBookingAddressesUseCase {

    suspend fun fetchBookingAddresses(): Result<List<DomainAddress>>
}
