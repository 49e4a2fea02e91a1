package booking.presentation

import app.domain.booking.DomainDriver

/** The card of the assigned driver shown over the map during a ride; no driver hides it. */
data class DriverCardState(val driver: DomainDriver? = null)
