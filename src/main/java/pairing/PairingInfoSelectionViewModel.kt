/*
 * Drives a screen listing pairing candidates and confirms the one the passenger taps.
 * pairingInfoList holds the domain records, and toItems turns them into item view models published
 * on pairingItems. A tap maps the item back to its record by booking reference, republishes the
 * list with that item marked as confirming, and asks the repository to confirm on the IO
 * dispatcher. When that job ends, the selection is cleared and the list is republished. A
 * successful confirmation goes to the callback; errors become dialog events.
 */
package pairing

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.events.PairPaySearchDriverSelectedEvent
import analytics.events.PairPaySearchDriverViewedEvent
import app.di3.GenericDialogErrorEvent
import app.di3.PairingServiceErrorEvent
import app.fare2.InlineErrorViewModel
import app.ui.EmptyStateModel
import app.ui.PropertyViewModel as PropertyState
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppDrawable
import app.ui.getAppString
import app.vehicle.VehicleFormatter
import app.fleet.FleetRepository
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.sixfiveninetaxis.passengerapp.R
import app.event.Event
import app.util.trimmed
import app.result.PairingResult
import options.DeviceInfo
import kotlinx.coroutines.Dispatchers
import dispatch.DispatcherRunner
import data.pairing.PairingRepository
import validation.StringChecker
import kotlinx.coroutines.launch

internal class PairingInfoSelectionViewModel(
    application: Application,
    internal val resources: StringChecker,
    internal val fleetRepository: FleetRepository,
    private val pairingRepository: PairingRepository,
    internal val dataSource: DispatcherRunner,
    private val onPairingConfirmed: (DomainPairingInfo, String) -> Unit,
    internal val onPairingFailed: () -> Unit,
    private val dismissHandler: suspend () -> Unit,
) : ViewModelBase(
    application
) {

    internal val filterText = MutableLiveData("")
    internal val statusMessage = MutableLiveData<InlineErrorViewModel>()

    val isSearching = isLoading.map(LoadingStateMapper)
    /**
     * Each source gets its own ConfirmEnabledObserver, tagged 0 or 1, so a change to either the
     * filter text or the loading state updates this one mediator.
     */
    val isConfirmEnabled = MediatorLiveData<Boolean>().apply {
        addSource(filterText, ConfirmEnabledObserver(this, this@PairingInfoSelectionViewModel, 0))
        addSource(isLoading, ConfirmEnabledObserver(this, this@PairingInfoSelectionViewModel, 1))
    }

    internal val pairingItems = MutableLiveData<List<PairingInfoSuggestionsItemViewModel>>()
    /**
     * Posted during construction, so observers receive the empty-state model asynchronously on the
     * main thread rather than immediately.
     */
    internal val emptyState = MutableLiveData<EmptyStateModel>().also {
        it.postValue(
            EmptyStateModel(
                imageDrawableResid = getAppDrawable(R.drawable.ic_empty_pair),
                text = getAppString(R.string.pair_pay_search_driver_empty_state_description)
            )
        )
    }

    /**
     * Must contain every record that pairingItems was built from, because onPairingSelected uses
     * first(), which throws if no booking reference matches.
     */
    internal val pairingInfoList = ArrayList<DomainPairingInfo>()
    private var selectedPairingInfo: DomainPairingInfo? = null

    /**
     * Runs on the IO dispatcher when called from onPairingSelected, which is why results are sent
     * with postValue. A success passes the record and the returned id to onPairingConfirmed.
     */
    suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        val result = pairingRepository.confirmPairing(pairingInfo.bookingReferenceId, pairingInfo.fleetId)
        when (result) {
            is PairingResult.Success -> {
                onPairingConfirmed.invoke(pairingInfo, result.data.id)
            }
            is PairingResult.GenericError -> {
                dialogEvent.postValue(
                    Event(
                        GenericDialogErrorEvent()
                    )
                )
            }
            is PairingResult.ServiceError -> {
                // The service-error dialog carries onPairingFailed, so that callback is left to
                // the dialog instead of being run here.
                dialogEvent.postValue(
                    Event(
                        PairingServiceErrorEvent(onPairingFailed)
                    )
                )
            }
        }
    }

    override fun refresh() {
        dispatch(dataSource, PairPaySearchDriverViewedEvent)
    }

    override fun requestDismiss() {
        // Runs the suspending dismiss handler off the main thread, inside viewModelScope, so it is
        // cancelled if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            dismissHandler.invoke()
        }
    }

    /**
     * Selection state is read while mapping, so the list must be rebuilt after selectedPairingInfo
     * changes for items to show it. Each PropertyState flag is true only when the string is
     * non-null and non-empty; a vehicle with a null make gives (null, false).
     */
    internal fun List<DomainPairingInfo>.toItems(): List<PairingInfoSuggestionsItemViewModel> {
        return map { pairingInfo ->
            val bookingReference = pairingInfo.bookingReferenceId
            val vehicleDescription = pairingInfo.vehicle?.let { VehicleFormatter.format(it, this@PairingInfoSelectionViewModel.getApplication<Application>()) }
            val make = PropertyState(pairingInfo.vehicle?.make, !pairingInfo.vehicle?.make.isNullOrEmpty())
            val plate = PropertyState(pairingInfo.vehicle?.plate, !pairingInfo.vehicle?.plate.isNullOrEmpty())
            val colour = PropertyState(pairingInfo.vehicle?.colour, !pairingInfo.vehicle?.colour.isNullOrEmpty())
            val driverName = PropertyState(pairingInfo.driver?.name, !pairingInfo.driver?.name.isNullOrEmpty())
            val deviceInfo = DeviceInfo(colour, driverName, make, plate)
            val isSelected = pairingInfo == selectedPairingInfo
            // While any record is selected, every item is unclickable, so a second tap cannot
            // start a parallel confirmation.
            val isClickable = selectedPairingInfo == null

            PairingInfoSuggestionsItemViewModel(
                bookingReferenceId = bookingReference,
                vehicleTitle = vehicleDescription.trimmed(pairingInfo.vehicle?.model, DescriptionTrimmer) ?: vehicleDescription,
                driverVehicleInfo = deviceInfo,
                isConfirmingPairing = isSelected,
                isClickable = isClickable,
                onClick = this@PairingInfoSelectionViewModel::onPairingSelected
            )
        }
    }

    private fun onPairingSelected(position: Int) {
        dispatch(dataSource, PairPaySearchDriverSelectedEvent)
        val items = pairingItems.value

        // A null list or an out-of-range position leaves the selection null, and then only the
        // analytics event has been sent.
        selectedPairingInfo = items?.getOrNull(position)?.let { selectedItem ->
            pairingInfoList.first { item ->
                item.bookingReferenceId == selectedItem.bookingReferenceId
            }
        }

        selectedPairingInfo?.let { selectedItem ->
            pairingItems.postValue(pairingInfoList.toItems())

            viewModelScope.launch(Dispatchers.IO) {
                confirmPairingInfo(selectedItem)
            }.invokeOnCompletion {
                selectedPairingInfo = null
                pairingItems.postValue(pairingInfoList.toItems())
            }
        }

    }
}
