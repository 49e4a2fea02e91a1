package com.belronex.core.domain.model.booking

import app.domain.booking.DomainDriver
import app.domain.booking.DomainVehicle
import app.domain.eta.DomainEta
import booking.DeliveryInfo
import booking.DomainBookingStatus
import booking.DomainWaitingType
import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.ZonedDateTime

/**
 * The booking being made on the booking screen: the draft the user fills in (addresses, pickup
 * date) until it is placed, then the placed booking with its status, driver and vehicle. The
 * booking screen changes the draft in place; DomainBooking() is an empty draft.
 *
 * @property pickupDate the scheduled pickup of a prebooking; null for a ride now.
 * @property reference the booking reference sent when a paired booking is created.
 */
data class DomainBooking(
    val id: String? = null,
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    var pickupDate: ZonedDateTime? = null,
    var status: DomainBookingStatus? = null,
    var driver: DomainDriver? = null,
    var vehicle: DomainVehicle? = null,
    var reference: String? = null,
    var deliveryInfo: DeliveryInfo? = null,
) {

    /** The estimated arrival of the car at the pickup, when known. */
    var eta: DomainEta? = null

    /** How the placed booking waits for a driver, when the server says. */
    var waitingType: DomainWaitingType? = null
}
