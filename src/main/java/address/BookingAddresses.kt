package address

import com.belronex.core.domain.model.address.DomainAddress

/** The two addresses of a booking being made; either may not be set yet. */
data class BookingAddresses(
    val pickup: DomainAddress?,
    val destination: DomainAddress?,
)
