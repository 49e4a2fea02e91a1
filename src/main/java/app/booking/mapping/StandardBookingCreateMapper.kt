package app.booking.mapping

import app.mapping.BookingMapper
import com.belronex.core.domain.model.booking.DomainBooking
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest

/**
 * Defines mappings used in order to convert values from [DomainBooking] domain class to the
 * targeted [DomainBookingCreateRequest].
 */
object StandardBookingCreateMapper : (DomainBooking, String) -> DomainBookingCreateRequest {
    /**
     * All mapping is done by BookingMapper; deviceId is passed through unchanged.
     */
    override fun invoke(booking: DomainBooking, deviceId: String): DomainBookingCreateRequest =

        BookingMapper.mapToStandardDomainBookingCreateRequest(booking, deviceId)

}
