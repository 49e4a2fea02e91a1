/*
 * Adapts the fleet and fare repositories to the offer list's two interfaces, turning what they
 * return into Result values. FleetOffersRepositoryImpl picks one fleet out of the fleets fetched
 * for the route. OfferFareResolverImpl builds a fare request from the current booking and the
 * offer's id, then hands it to the fare repository. Both return a Failure with an ErrorInfo when
 * they cannot produce a value.
 */
package app.booking.offer

import app.booking.current.CurrentBookingRepository
import app.di.modules.FareErrorStateMapper
import app.fleetdata.FleetResult
import app.fleets.FleetRepository
import app.result.Result
import booking.DomainBookingOffer
import errors.ErrorInfo
import fare.Fare
import faredata.FareRepository

/** The offers of one fleet, from the fleets serving the current booking's route. */
class FleetOffersRepositoryImpl(private val fleetRepository: FleetRepository) : FleetOffersRepository {

    /**
     * The fleets are fetched again on each call, and the first fleet whose fleetId matches is
     * taken. A later duplicate id is never reached, and no match becomes a Failure naming the
     * fleet.
     */
    override suspend fun load(fleetId: String): Result<FleetOffers> =
        when (val result = fleetRepository.fetchFleets()) {
            is FleetResult.Success -> result.data.data.firstOrNull { it.fleetId == fleetId }
                ?.let { Result.Success(it) } ?: Result.Failure(ErrorInfo("No offers of fleet $fleetId"))
            is FleetResult.Failure -> Result.Failure(result.error)
            FleetResult.Idle -> Result.Failure(ErrorInfo("The booking has no pickup yet"))
        }
}

/** The fare of an offer for the current booking's route, from the fare service. */
class OfferFareResolverImpl(
    private val fareRepository: FareRepository,
    private val currentBookingRepository: CurrentBookingRepository,
) : OfferFareResolver {

    override suspend fun resolve(offer: DomainBookingOffer): Result<Fare> {
        val booking = (currentBookingRepository.getBooking() as? Result.Success)?.value
        // A booking that failed to load reaches the mapper as null. When the mapper gives null,
        // the resolver returns a Failure and never calls the fare service. Otherwise copy sets
        // this offer's id on the request.
        val body = FareErrorStateMapper(booking)?.copy(offerId = offer.id)
            ?: return Result.Failure(ErrorInfo("The booking has no pickup yet"))
        return fareRepository.fetchFare(body)
    }
}
