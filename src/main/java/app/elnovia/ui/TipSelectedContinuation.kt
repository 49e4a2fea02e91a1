/*
 * Sends the tip-selected analytics event that matches the booking's status, for the leg to the
 * pickup or to the destination; any other status, or no booking, sends nothing.
 */
package app.elnovia.ui

import app.analytics.ride.DriverOnTheWayToDestinationRideTipSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupRideTipSelectedEvent
import booking.DomainBookingStatus

suspend fun DriverDetailsViewModel.tipSelected() = when (booking?.status) {
    DomainBookingStatus.PICKING_UP -> navigator.dispatch(DriverOnTheWayToPickupRideTipSelectedEvent)
    DomainBookingStatus.DROPPING_OFF -> navigator.dispatch(DriverOnTheWayToDestinationRideTipSelectedEvent)
    else -> Unit
}
