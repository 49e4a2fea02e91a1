/*
 * Runs a driver search for the pairing screen as an extension of PairingInfoSelectionViewModel,
 * using its current filter text. It clears the view model's shared pairingInfoList and asks
 * fleetRepository for matches. Each result dispatches analytics where relevant, ends the loading
 * state and posts list items built from that list. Failures also post an inline message or a
 * dialog event.
 */
package pairing

import analytics.events.PairPaySearchDriverFailedEvent
import analytics.events.PairPaySearchDriverSucceededEvent
import app.di3.GenericDialogErrorEvent
import app.di3.PairingServiceErrorEvent
import app.event.Event
import app.fare2.InlineErrorViewModel
import app.result.SearchResult
import app.ui.LoadState
import app.ui.dispatch
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R

internal suspend fun PairingInfoSelectionViewModel.search() {
    // A null filter becomes an empty string, so the search still runs.
    val filter = filterText.value ?: ""
    // Clearing before the request means only this search's items can be added and shown.
    pairingInfoList.clear()

    when (val result = fleetRepository.search(filter)) {
        is SearchResult.Success -> {
            dataSource.dispatch(PairPaySearchDriverSucceededEvent)

            /* loading finished, success */
            setLoadingState(LoadState.Loaded)
            // Items go into the shared list first, then the whole list is mapped to rows.
            pairingInfoList.addAll(result.items)
            pairingItems.postValue(pairingInfoList.toItems())
        }
        is SearchResult.Failed -> {
            dataSource.dispatch(PairPaySearchDriverFailedEvent)

            /* loading finished, failed */
            setLoadingState(LoadState.Loaded)
            pairingItems.postValue(pairingInfoList.toItems())
            // A plain failure shows an inline message under the list instead of a dialog.
            statusMessage.postValue(InlineErrorViewModel(getAppString(R.string.pair_pay_search_driver_error_description)))
        }
        is SearchResult.ServiceError -> {
            // This branch posts the cleared list, so no earlier results stay on screen.
            setLoadingState(LoadState.Loaded)
            pairingItems.postValue(pairingInfoList.toItems())
            // The service-error dialog receives onPairingFailed along with the event.
            dialogEvent.postValue(Event(PairingServiceErrorEvent(onPairingFailed)))
        }
        is SearchResult.GenericError -> {
            setLoadingState(LoadState.Loaded)
            pairingItems.postValue(pairingInfoList.toItems())
            dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
