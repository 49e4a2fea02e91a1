/*
 * Runs the pickup sheet as two steps and hands work to PickupViewModel and AddressViewModel. The
 * PICKUP step shows a wrapped summary. The ADDRESS step shows the expanded search fields.
 * currentStep holds the current step, and stepState and sheetModeState follow it through
 * postValue. Taps on the destination button or the pickup marker first record selectedField and
 * then expand the sheet. When the sheet later reports its layout through applyContentLayoutMode,
 * that field is passed to the address view model. Call load() first, because it sets up the
 * summary button and the address screen's return callback.
 */
package com.belronex.booking.presentation.pickupaddress

import address.ui.AddressViewModel
import analytics.events.SetDestinationSelectedPickupEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppString
import com.belronex.core.presentation.AddressFieldType
import com.belronex.core.presentation.SheetState
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import app.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PickupSearchItemButtonModel
import pickup.PickupViewModel
import pickup.RideStateEvent
import pickup.address.ui.PickupMarkerClickCoroutine
import pickupui.AddressEvent
import pickupui.PickupAddressEvent

class PickupAddressViewModel(
    application: Application,
    val pickupViewModel: PickupViewModel,
    val addressViewModel: AddressViewModel,
    internal val navigator: DispatcherRunner,
) : ViewModelBase(application) {

    /**
     * This is the field to focus once the sheet is expanded. It is set by onDestinationSelected
     * and displayPlusMarker, and it is cleared by applyContentLayoutMode, resetToPickup and
     * requestDismiss.
     */
    private var selectedField: AddressFieldType? = null
    /**
     * This plain value is updated at once. stepState sees the change only later, because it is
     * updated with postValue.
     */
    var currentStep = PickupStep.PICKUP
        private set

    /**
     * currentStep is read only when toolbarState emits, so changing the step by itself does not
     * emit a new header.
     */
    val headerState = addressViewModel.toolbarState.map { toolbar ->
        toolbar.takeIf { currentStep == PickupStep.ADDRESS }
    }
    var stepState = MutableLiveData<PickupStep>()
    var sheetModeState = MutableLiveData<PickupSheetMode>()
    var pickupEvents = MutableLiveData<Event<PickupAddressEvent>>()
    var addressEvents = MutableLiveData<Event<AddressEvent>>()

    val summaryState = MutableLiveData<PickupSearchItemButtonModel>()

    /**
     * This comes from stepState, so unlike headerState it emits again on every step change.
     */
    val isAddressStep: LiveData<Boolean> = stepState.map { it == PickupStep.ADDRESS }

    val pickupFieldState = addressViewModel.pickupState.map { field ->
        field.takeIf { currentStep == PickupStep.ADDRESS }
    }

    val destinationFieldState = addressViewModel.destinationState.map { field ->
        field.takeIf { currentStep == PickupStep.ADDRESS }
    }

    /**
     * In ADDRESS this steps back to PICKUP instead of closing. The sheet is reset first, then the
     * address view model is dismissed and PickupSelected is posted.
     */
    override fun requestDismiss() {
        selectedField = null
        when (currentStep) {
            PickupStep.PICKUP -> {
                pickupViewModel.requestDismiss()
            }
            PickupStep.ADDRESS -> {
                resetToPickup()
                addressViewModel.requestDismiss()
                addressEvents.postValue(Event(AddressEvent.PickupSelected))
            }
        }
    }

    /**
     * This is the reverse of applyContentLayoutMode: ADDRESS gives EXPANDED and PICKUP gives WRAP.
     */
    fun currentLayoutMode(): SheetState {
        return when (currentStep) {
            PickupStep.ADDRESS -> SheetState.EXPANDED
            PickupStep.PICKUP -> SheetState.WRAP
        }
    }

    fun load() {
        resetToPickup()
        summaryState.postValue(PickupSearchItemButtonModel(
            getAppString(R.string.pickup_screen_label_anonymousEnterDestination),
            ::onDestinationSelected
        ))
        pickupViewModel.rideState.postValue(Event(RideStateEvent))
        addressViewModel.focusedField = null
        addressViewModel.refreshSuggestions(true)
        // Invoked by the address screen to return to the pickup step
        addressViewModel.pendingCallback = {
            viewModelScope.launch(Dispatchers.Main) {
                resetToPickup()
            }
        }
    }

    /**
     * Any state other than EXPANDED resets to PICKUP. Example: onDestinationSelected has already
     * moved the step to ADDRESS, and then the sheet reports EXPANDED. The step has not changed, so
     * the else-if branch passes DESTINATION to onFieldSelected. If the sheet goes from ADDRESS to
     * WRAP, the address view model is dismissed instead.
     */
    fun applyContentLayoutMode(contentLayoutMode: SheetState) {
        val previousStep = currentStep
        when (contentLayoutMode) {
            SheetState.EXPANDED -> expandToAddress()
            SheetState.WRAP -> resetToPickup()
            else -> resetToPickup()
        }
        if (previousStep != currentStep) {
            if (previousStep == PickupStep.ADDRESS) {
                addressViewModel.requestDismiss()
            } else {
                // expandToAddress does not clear selectedField, so the field recorded before
                // expansion reaches this call. That value can be null.
                addressViewModel.onFieldSelected(selectedField)
            }
        } else if (previousStep == PickupStep.ADDRESS) {
            selectedField?.let {
                addressViewModel.onFieldSelected(it)
            }
        }
        selectedField = null
    }

    /**
     * prepareDestinationSearch runs on IO in pickupViewModel's own scope, and expansion does not
     * wait for it to finish.
     */
    fun onDestinationSelected() {
        selectedField = AddressFieldType.DESTINATION
        pickupViewModel.dispatch(pickupViewModel.analytics, SetDestinationSelectedPickupEvent)
        pickupViewModel.viewModelScope.launch(Dispatchers.IO) {
            pickupViewModel.prepareDestinationSearch()
        }
        expandToAddress()
        pickupEvents.postValue(Event(PickupAddressEvent.ShowSuggestionList))
    }

    /**
     * The pickup marker on the map was tapped: as onDestinationSelected, for the pickup field.
     */
    fun displayPlusMarker() {
        selectedField = AddressFieldType.PICKUP
        // Unlike the destination case, this coroutine runs in this view model's scope.
        viewModelScope.launch(Dispatchers.IO) { PickupMarkerClickCoroutine(this@PickupAddressViewModel).run() }
        expandToAddress()
        pickupEvents.postValue(Event(PickupAddressEvent.ShowSuggestionList))
    }

    /**
     * The address step was dismissed back to the pickup: the pickup sheet's banners and favourites
     * are fetched again.
     */
    fun onAddressSelected() {
        pickupViewModel.refresh()
    }

    /**
     * The guard keeps repeated calls from refreshing suggestions again or posting again.
     * focusedField is cleared, so no field has focus until applyContentLayoutMode chooses one.
     */
    fun expandToAddress() {
        if (currentStep != PickupStep.ADDRESS) {
            currentStep = PickupStep.ADDRESS
            addressViewModel.focusedField = null
            addressViewModel.refreshSuggestions(true)
            stepState.postValue(currentStep)
            sheetModeState.postValue(PickupSheetMode.FULL)
        }
    }

    fun setSheetMode(mode: PickupSheetMode) {
        sheetModeState.postValue(mode)
    }

    /**
     * There is no guard here, so every call refreshes favourites and posts again, even when the
     * step is already PICKUP.
     */
    fun resetToPickup() {
        selectedField = null
        currentStep = PickupStep.PICKUP
        pickupViewModel.refreshFavourites()
        stepState.postValue(currentStep)
        sheetModeState.postValue(PickupSheetMode.SUMMARY)
    }

    /**
     * Only the view model of the current step is refreshed.
     */
    override fun refresh() {
        when (currentStep) {
            PickupStep.PICKUP -> pickupViewModel.refresh()
            PickupStep.ADDRESS -> addressViewModel.refresh()
        }
    }

    enum class PickupStep {
        PICKUP,
        ADDRESS
    }

    /**
     * The transitions shown pair SUMMARY with PICKUP and FULL with ADDRESS, but setSheetMode can
     * post either mode on its own.
     */
    enum class PickupSheetMode {
        SUMMARY,
        FULL
    }
}
