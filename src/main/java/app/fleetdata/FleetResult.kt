package app.fleetdata

import app.booking.offer.FleetOffers
import errors.ErrorInfo

/** Outcome of fetching the fleets for the booking's route. */
sealed class FleetResult {
    /** Nothing to fetch yet: the booking has no pickup. */
    object Idle : FleetResult()
    data class Success(val data: FleetList) : FleetResult()
    data class Failure(val error: ErrorInfo?) : FleetResult()
}

/** The fleets that serve the route, each with its offers. */
data class FleetList(val data: List<FleetOffers>)
