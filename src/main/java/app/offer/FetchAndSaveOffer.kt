/*
 * Turns the fleet fetch and offer save into a single Result. Idle passes through unchanged, while
 * fetch failures, a missing offer and save failures each become Result.Error with their own
 * message. A successfully saved offer becomes Result.Success.
 */
package app.offer

import app.booking.OfferSaver
import errors.ErrorInfo
import app.fleetdata.FleetResult
import app.fleets.FleetRepository
import result.ActionResult
import result.Result

/**
 * Fetches the fleets and saves an offer of the first fleet to the current booking.
 */
class FetchAndSaveOffer(
    private val fleetDataSource: FleetRepository,
    private val offerSaver: OfferSaver
) : OfferFetcher {
    override suspend fun fetchOffer(): Result {
        val fleetResult = fleetDataSource.fetchFleets()
        if (fleetResult !is FleetResult.Success) {
            return if (fleetResult is FleetResult.Idle) {
                Result.Idle
            } else {
                Result.Error(ErrorInfo("Unable to fetch fleets"))
            }
        }
        val fleets = fleetResult.data.data
        // Only the first fleet is checked: fleets [A with no offers, B with one offer] yield this
        // error even though B has an offer.
        if (fleets.isEmpty() || fleets[0].offers.isEmpty()) {
            return Result.Error(ErrorInfo("No delivery offer found"))
        }
        val offer = fleets[0].offers.first()
        return when (offerSaver.save(offer)) {
            is ActionResult.Success -> Result.Success(offer)
            is ActionResult.Failure -> Result.Error(
                ErrorInfo("Could not save offer to current booking")
            )
        }
    }
}
