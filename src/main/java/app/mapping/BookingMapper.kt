package app.mapping

import app.common.toServiceList
import app.domain.address.DomainCoordinates
import app.domain.arrival.EstimatedArrival
import app.domain.booking.CreateBookingRequest
import com.belronex.core.domain.model.booking.DomainBooking
import booking.DomainBookingStatus
import app.domain.booking.DomainDriver
import app.domain.booking.DomainPricing
import app.domain.booking.DomainVehicle
import app.domain.booking.DomainWaitingType
import app.domain.booking.RatingSummary
import app.domain.payment.BusinessAccountPayment
import payment.CancellationReasonDto as CardPaymentMethod
import app.domain.payment.CashPayment
import app.payment.DomainPaypalPaymentMethod as GooglePayPaymentMethod
import app.domain.payment.IC2AccountPayment
import tip.DomainTip
import app.format.parseDate
import app.util.coordinatesOf
import app.util.toDate
import app.util.toDateTimeValue
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEmployeeInfo
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.booking.network.CreateBookingRequestBody
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The lambda handed to coordinatesOf is what builds the DomainCoordinates from the latitude and
 * longitude.
 */
fun BookingLocation?.toDomainAddress(): DomainAddress? = this?.let { location ->
    val coordinates = coordinatesOf(location.latitude, location.longitude) { lat, lng ->
        DomainCoordinates(lat, lng)
    }
    // An address is only built when it has coordinates or a non-empty description
    if (coordinates != null || location.address.isNullOrEmpty().not()) {
        DomainAddress(
            description = location.address,
            coordinates = coordinates
        )
    } else {
        // A location whose coordinatesOf result is null and whose address is null or "" maps to no
        // address at all, not to an empty one.
        null
    }
}

/**
 * Coordinates that are absent become a null latitude and a null longitude; the address type is
 * converted separately through toBookingAddressType.
 */
fun DomainAddress?.toBookingLocation(): BookingLocation? = this?.let { address ->
    BookingLocation(
        latitude = address.coordinates?.lat,
        longitude = address.coordinates?.lng,
        address = address.description,
        type = address.type.toBookingAddressType()
    )
}

/**
 * Only the first rating whose entityType is booking is used, and the result is null when the list
 * is null or holds no such rating.
 */
fun List<BookingRating>?.toRating(): RatingSummary? {
    val rating = this?.find { it.entityType == BookingEntityType.booking } ?: return null
    // A booking rating with no rate yields null even when it has a comment, so RatingSummary
    // always carries a rate.
    val rate = rating.rate ?: return null
    rate.toFloat()
    return RatingSummary(
        stars = rating.rate,
        comment = rating.comment
    )
}

/**
 * The type of the outgoing payment is chosen from paymentMethodType. googlePaymentId is attached
 * only to Google Pay and card payments. Cash and both business types send nothing but the type.
 */
fun DomainPaymentMethod?.toBookingPayment(googlePaymentId: String?): BookingPayment? {
    return this?.let { paymentMethod ->
        when (paymentMethodType) {
            DomainPaymentMethodType.CASH -> BookingPayment(type = BookingPaymentType.cash)
            DomainPaymentMethodType.LEGACY_BUSINESS -> BookingPayment(type = BookingPaymentType.IC2Account)
            DomainPaymentMethodType.BUSINESS_SOLUTION -> BookingPayment(type = BookingPaymentType.businessAccount)
            // For Google Pay, both the token passed in and the id of the stored method are sent.
            DomainPaymentMethodType.GOOGLE_PAY -> BookingPayment(
                type = BookingPaymentType.googlePay,
                paymentMethodToken = googlePaymentId,
                paymentMethodId = paymentMethod.id
            )

            else -> when (paymentMethod) {
                is CardPaymentMethod -> BookingPayment(
                    type = BookingPaymentType.creditCard,
                    paymentMethodId = paymentMethod.id,
                    paymentMethodToken = googlePaymentId
                )

                else -> null
            }
        }
    }
}

/**
 * The network etag becomes the numeric id and the network id becomes bookingId. For example, etag
 * "12" gives id 12, and a non-numeric etag gives a null id.
 */
fun Booking.toDomainBooking(): DomainBooking = DomainBooking(
    id = etag?.toIntOrNull(),
    bookingId = id,
    offer = offer.toOfferModel(),
    createdAt = parseDate(createdAt, null)?.toDateTimeValue(),
    pickUpTime = parseDate(pickupTime, null)?.toDateTimeValue(),
    status = status.toDomainBookingStatus(hasDriver = driver != null),
    origin = origin.toDomainAddress(),
    destination = destination.toDomainAddress(),
    driver = driver.toDomainDriver(contactPhoneNumber),
    vehicle = vehicle.toDomainVehicle(),
    estimatedArrivalMinutes = estimatedTimeArrival?.let { EstimatedArrival(it.toInt()) },
    customerNotes = notes,
    paymentMethod = payment.toDomainPaymentMethod(),
    tip = tip.toDiscountAmount()?.let { DomainTip(it) },
    waitingType = waitingTime?.type.toDomainWaitingType(),
    waitingTimeMinutes = waitingTime?.value
)

/**
 * Discounts go through toDiscountAmount and null results are dropped, so one unconvertible
 * discount does not void the list. A null pricing gives null.
 */
fun BookingPricing?.toDomainPricing() = this?.run {
    DomainPricing(
        basePrice = price,
        additionalFees = additionalFees,
        discounts = discounts?.mapNotNull(MonetaryAmount?::toDiscountAmount),
        total = totalPrice
    )
}

/**
 * The when yields null for a null or unlisted status, and the trailing elvis turns that into
 * UNKNOWN, so this function never returns null.
 */
fun BookingStatus?.toDomainBookingStatus(
    hasDriver: Boolean
): DomainBookingStatus = run {
    when (this) {
        BookingStatus.NEW,
        BookingStatus.ASSIGN,
        BookingStatus.BOOKED,
        BookingStatus.FOLLOWON -> DomainBookingStatus.ASSIGNING_DRIVER

        // ENROUTE counts as picking up only when a driver is attached. For example, ENROUTE with
        // hasDriver false is still shown as ASSIGNING_DRIVER.
        BookingStatus.ENROUTE -> when (hasDriver) {
            true -> DomainBookingStatus.PICKING_UP
            false -> DomainBookingStatus.ASSIGNING_DRIVER
        }

        BookingStatus.ARRIVED -> DomainBookingStatus.ARRIVED_AT_PICKUP
        BookingStatus.MADECONTACT,
        BookingStatus.DROPPINGOFF -> DomainBookingStatus.DROPPING_OFF

        BookingStatus.NOSHOW,
        BookingStatus.CUSTOMER_CANCELLED,
        BookingStatus.DRIVER_CANCELLED,
        BookingStatus.DISPATCH_CANCELLED,
        BookingStatus.ARCHIVE_CUSTOMER_CANCELLED -> DomainBookingStatus.CANCELLED

        // PAYMENT is grouped with the completed states, so a booking awaiting payment already
        // reads as COMPLETED.
        BookingStatus.PAYMENT,
        BookingStatus.COMPLETE,
        BookingStatus.COMPLETED,
        BookingStatus.ARCHIVE_COMPLETE -> DomainBookingStatus.COMPLETED

        else -> null
    }
} ?: DomainBookingStatus.UNKNOWN

/**
 * The phone number comes from the caller, which passes the booking-level contactPhoneNumber and
 * not a field of the driver. The driver's position may map to a null location.
 */
fun BookingDriver?.toDomainDriver(phoneNumber: String?): DomainDriver? = this?.run {
    DomainDriver(
        id = ref,
        name = name,
        licenseNumber = license,
        avatarUrl = pictureUrl,
        location = this.currentPosition.toDomainAddress(),
        phoneNumber = phoneNumber
    )
}

fun BookingPayment?.toDomainPaymentMethod(): DomainPaymentMethod? = this?.run {
    when (type) {
        BookingPaymentType.cash -> CashPayment()
        BookingPaymentType.IC2Account -> IC2AccountPayment()
        BookingPaymentType.businessAccount -> BusinessAccountPayment()
        // A card with full details is converted through toPaymentCard. Without details, a card
        // object is built from paymentMethodId alone.
        BookingPaymentType.creditCard -> paymentMethod.let { method ->
            if (method != null) method.toPaymentCard() else CardPaymentMethod(id = paymentMethodId)
        }
        // Google Pay keeps only the stored method id. Any payment type not listed here maps to
        // null.
        BookingPaymentType.googlePay -> GooglePayPaymentMethod(paymentMethodId)
        else -> null
    }
}

/**
 * A field-by-field copy, with no checks on any value.
 */
fun BookingVehicle?.toDomainVehicle(): DomainVehicle? = this?.run {
    DomainVehicle(
        id = id,
        make = make,
        model = model,
        year = year,
        colour = colour,
        plate = plate,
        licenceRegistration = licenceRegistration,
        reference = reference
    )
}

/**
 * The run is not on the receiver, so a null waiting type falls to else and gives null, just like
 * an unknown one.
 */
fun BookingWaitingType?.toDomainWaitingType(): DomainWaitingType? = run {
    when (this) {
        BookingWaitingType.short_ -> DomainWaitingType.ASSIGNING_DRIVER
        BookingWaitingType.long_ -> DomainWaitingType.WAITING_CONFIRMATION
        else -> null
    }
}

/**
 * The request's pickupTime is taken from the booking's pickUpTime, or from createdAt when none is set.
 */
fun DomainBooking.toCreateBookingRequest(
    googlePaymentId: String?
) = CreateBookingRequest(
    booking = CreateBookingRequestBody(
        offerId = offer?.id,
        origin = origin.toBookingLocation(),
        destination = destination.toBookingLocation(),
        pickupTime = (pickUpTime ?: createdAt)?.toDate(),
        notes = customerNotes,
        payment = paymentMethod.toBookingPayment(googlePaymentId),
        tip = tip.toMonetaryAmount(),
        // Only custom fields with a value are sent; no fields at all means no map
        customFields = customFields?.takeIf { it.fields.isNotEmpty() }?.fields
            ?.filter { customField -> customField.value != null }
            ?.map { customField -> customField.id to customField.value!! }
            ?.toMap(),
        services = services?.let { it.items.toServiceList() },
        companyInfo = department?.id?.let(::BookingEmployeeInfo),
        properties = customProperties?.let(::BookingProperties)
    )
)
