package bookingstate

import app.booking.Booking2
import booking.DomainBookingStatus

/**
 * True while the ride is under way: a driver is being assigned, is on the way, has arrived or is
 * driving to the destination.
 */
val Booking2.isInProgress: Boolean
    get() = when (status) {
        DomainBookingStatus.ASSIGNING_DRIVER,
        DomainBookingStatus.PICKING_UP,
        DomainBookingStatus.ARRIVED_AT_PICKUP,
        DomainBookingStatus.DROPPING_OFF -> true
        else -> false
    }

/**
 * True while the ride can still be followed on the tracking screen: waiting for confirmation or
 * under way.
 */
val Booking2.isTrackable: Boolean
    get() = isInProgress || status == DomainBookingStatus.REQUIRES_BOOKING_CONFIRMATION

/**
 * True when the booking has no details to show: its status is missing or not known to the app.
 */
val Booking2.isUnavailable: Boolean
    get() = status == null || status == DomainBookingStatus.UNKNOWN
