package app.booking

import app.domain.booking.BookingAuthorization
import app.domain.booking.DomainDriver
import app.domain.booking.DomainVehicle
import app.domain.department.Department
import booking.DeliveryInfo
import booking.DomainBookingStatus
import estimate.EstimatedArrival
import tip.DomainTip
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.domain.model.address.DomainAddress
import fare.Fare
import org.threeten.bp.ZonedDateTime

/**
 * A placed booking as the ride screens, history, rating and prebooking screens read it. The fields
 * the flows change in place (addresses, status, driver, pairing intent) are vars; copy() gives the
 * screens an instance of their own. Every part may be missing, so Booking2() is an empty booking.
 *
 * @property id the server id of the booking.
 * @property rideId the id the ride-tracking screen is opened with.
 * @property cancellation the cancellation the server still offers for this booking; null once the
 * booking can no longer be cancelled.
 * @property date when the ride took place.
 * @property pickupTime the requested pickup time of a prebooking.
 * @property prebookingDetails the fare fetched for a prebooking.
 * @property pricing what a past ride cost, as the history screens show it.
 * @property paymentMethod how the ride was paid.
 * @property bankStatement how the payment shows on the bank statement.
 * @property department the business department the ride is booked for.
 * @property deliveryForm the delivery details entered on the delivery order form, for a delivery.
 * @property tip the tip the passenger set for this ride.
 * @property estimatedArrival when the driver is expected at the pickup (the history service sends none yet).
 * @property offerId the offer (of a fleet) the booking being made is placed with.
 * @property couponId the coupon applied to the booking being made.
 * @property customFields the business account's custom fields of the booking being made, with the values given.
 * @property waitingType how a booking still searching for a driver waits, as the history service says.
 * @property authorization the card authorization a booking just placed awaits before it is confirmed.
 * @property flightNumber the flight number given on the offer for the booking being made.
 */
data class Booking2(
    val id: String? = null,
    val rideId: String? = null,
    @JvmField var status: DomainBookingStatus? = null,
    val cancellation: String? = null,
    val date: ZonedDateTime? = null,
    val pickupTime: ZonedDateTime? = null,
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    val notes: String? = null,
    val fare: Fare? = null,
    val prebookingDetails: Fare? = null,
    @JvmField var driver: DomainDriver? = null,
    @JvmField val vehicle: DomainVehicle? = null,
    var pairingIntentId: String? = null,
    val pricing: BookingPricing? = null,
    val paymentMethod: DomainPaymentMethod? = null,
    val bankStatement: BankStatement? = null,
    var department: Department? = null,
    val deliveryForm: DeliveryInfo? = null,
    val tip: DomainTip? = null,
    @JvmField val estimatedArrival: EstimatedArrival? = null,
    val offerId: String? = null,
    val couponId: String? = null,
    val customFields: List<app.booking.customfields.CustomField>? = null,
    val waitingType: booking.DomainWaitingType? = null,
    val authorization: BookingAuthorization? = null,
    val flightNumber: String? = null,
)
