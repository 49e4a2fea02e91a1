package app.fleets

import app.fleetdata.FleetResult

/** The fleets serving the route of the booking being made, with their offers. */
interface FleetRepository {
    suspend fun fetchFleets(): FleetResult
}
