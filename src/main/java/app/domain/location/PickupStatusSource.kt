package app.domain.location

import app.domain.position.LocationResult

/** The device location used as pickup. */
interface PickupStatusSource {

    /** The current device location; [isFirstRun] is set on the screen's first request. */
    suspend fun fetch(isFirstRun: Boolean): LocationResult
}
