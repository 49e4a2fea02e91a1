/*
 * Converts a DomainBooking and a device id into a pairing DomainBookingCreateRequest by filling
 * one CreateBookingRequestBody, whose pickup, payment and price come from the shared BookingMapper
 * and MonetaryMapper helpers.
 */
package app.booking.mapping

import app.mapping.BookingMapper
import app.mapping.MonetaryMapper
import com.belronex.core.data.model.booking.network.BookingEmployeeInfo
import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import com.belronex.core.domain.model.booking.DomainBooking
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest

/**
 * Defines mappings used in order to convert values from [DomainBooking] domain class to the
 * targeted pairing [DomainBookingCreateRequest].
 */
object PairingBookingCreateMapper : (DomainBooking, String) -> DomainBookingCreateRequest {
    /**
     * The device id feeds only the payment part, and employee info is set only when the booking
     * has a department with a non-null code; otherwise it stays null.
     */
    override fun invoke(domainBooking: DomainBooking, deviceId: String): DomainBookingCreateRequest =

        DomainBookingCreateRequest(
            CreateBookingRequestBody(
                pickup = BookingMapper.toBookingLocation(domainBooking.pickupAddress),
                payment = BookingMapper.toBookingPayment(
                    domainBooking.paymentMethod,
                    deviceId
                ),
                price = MonetaryMapper.toMonetaryAmount(domainBooking.price),
                bookingRef = domainBooking.reference,
                employee = domainBooking.department?.code?.let { BookingEmployeeInfo(it) }
            )
        )
}
