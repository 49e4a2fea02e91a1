package app.data.history

import app.booking.BankStatement
import app.booking.BookingPricing
import app.domain.booking.DomainDriver
import app.domain.booking.DomainVehicle
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.domain.model.address.DomainAddress
import tip.DomainTip

/**
 * A booking as the history endpoints send it ([HistoryApi]): [status] is the name of a
 * booking.DomainBookingStatus, [date] (when the ride took or takes place) and [pickupTime] are
 * ISO-8601 date-times with an offset; [waitingType], of a booking still searching for a driver, is the
 * name of a booking.DomainWaitingType; [tip] is the tip the passenger set for the ride; [payment] how
 * the ride is paid.
 */
data class HistoryBookingResponse(
    val id: String? = null,
    val rideId: String? = null,
    val status: String? = null,
    val date: String? = null,
    val pickupTime: String? = null,
    val pickupAddress: DomainAddress? = null,
    val destinationAddress: DomainAddress? = null,
    val notes: String? = null,
    val driver: DomainDriver? = null,
    val vehicle: DomainVehicle? = null,
    val pricing: BookingPricing? = null,
    val bankStatement: BankStatement? = null,
    val cancellation: String? = null,
    val waitingType: String? = null,
    val tip: DomainTip? = null,
    val payment: BookingPayment? = null,
)
