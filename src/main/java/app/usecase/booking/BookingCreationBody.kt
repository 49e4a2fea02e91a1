package app.usecase.booking

import com.belronex.core.domain.model.address.DomainAddress

/**
 * A ride to place (POST v1/bookings, type STANDARD): from [pickup] to [destination] at [pickupTime]
 * (ISO offset date-time; null for now) with the offer [offerId], paid with [paymentMethodId]
 * ("cash" for cash), with the coupon [couponId] when one is applied, the note for the driver [notes] and the [flightNumber];
 * a business ride with its [departmentId] and the values of its [customFields] by their ids.
 */
data class BookingCreationBody(
    val pickup: DomainAddress,
    val destination: DomainAddress?,
    val pickupTime: String?,
    val offerId: String?,
    val paymentMethodId: String?,
    val couponId: String?,
    val notes: String? = null,
    val departmentId: String? = null,
    val customFields: Map<String, String>? = null,
    val flightNumber: String? = null,
    val type: String = "STANDARD",
)
