package app.domain.lookup

import com.belronex.core.domain.model.booking.DomainBooking

/**
 * Outcome of loading the booking being made on the booking screen: a placed booking, a pending
 * booking that is not placed yet, or none.
 */
sealed class BookingLookupResult {
    data class Found(val booking: DomainBooking) : BookingLookupResult()
    data class Pending(val booking: DomainBooking) : BookingLookupResult()
    object Empty : BookingLookupResult()
}
