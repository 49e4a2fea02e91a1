/*
 * Loads a fleet's offers, replaces the view model's list and reselects the current offer, or posts
 * a generic error dialog on failure.
 */
package app.booking.offer

import app.event.Event
import app.result.Result
import app.di3.GenericDialogErrorEvent

internal suspend fun OfferListViewModel.loadOffers(
    fleetId: String
) {
    // Nothing is loaded when no current offer exists.
    val selectedOffer = fetchCurrentOffer() ?: return
    val result = offerRepository.load(fleetId)
    when (result) {
        is Result.Success -> {
            offers.clear()
            offers.addAll(result.value.offers)
            setCurrentOffer(selectedOffer)
            updateOffers()
        }
        is Result.Failure -> {
            errorEvent.postValue(Event(GenericDialogErrorEvent()))
            onLoadFailed()
        }
    }
}
