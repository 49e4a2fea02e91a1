package app.booking.mapping

import app.mapping.BookingMapper
import com.belronex.core.domain.model.booking.DomainBooking
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest

/**
 * Defines mappings used in order to convert values from [DomainBooking] domain class to the
 * targeted [DomainBookingCreateRequest].
 */
object StandardBookingCreateRequestMapper : (DomainBooking, String) -> DomainBookingCreateRequest {

    /**
     * Same delegation as StandardBookingCreateMapper, so both give the same request for the same
     * booking and deviceId.
     */
    override fun invoke(booking: DomainBooking, deviceId: String): DomainBookingCreateRequest =
            BookingMapper.mapToStandardDomainBookingCreateRequest(booking, deviceId)

}
