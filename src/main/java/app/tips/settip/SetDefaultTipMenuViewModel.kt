/*
 * Lets the user pick and save a default tip, building on BaseViewModel's tip data, formatting and
 * save call. renderTips turns the tips into selectable items plus a trailing "Other" item, and
 * enables Save only while the chosen tip differs from defaultTip. Pressing Save disables the
 * items, shows loading and calls saveTip; the onTipUpdated and onTipUpdateError overrides restore
 * the items and the button. Analytics events go through tipUseCase on the IO dispatcher when the
 * screen refreshes, a tip is picked, or an update succeeds or fails.
 */
package app.tips.settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.booking.BookingRepository
import app.booking3.TipOptionsItemModel
import app.booking3.TipType
import app.common.Action
import dispatch.DispatcherRunner
import tip.DomainTip
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import sessionstore.SessionStore
import app.settings.UserSettings
import app.ui.getAppString
import app.ui.getFormattedString
import analytics.events.DefaultTipSelectedEvent
import analytics.events.DefaultTipViewedEvent
import analytics.events.UpdateDefaultTipFailedEvent
import analytics.events.UpdateDefaultTipSucceededEvent
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import icon.IconModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

class SetDefaultTipMenuViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    sessionStore: SessionStore,
    doubleFormatter: DoubleFormatter,
    integerFormatter: IntegerFormatter,
    userSettings: UserSettings,
    appSettings: UserSettings,
    val tipUseCase: DispatcherRunner,
    val onTipSaved: Action,
    val onDismiss: Action
) : BaseViewModel(
    application,
    bookingRepository,
    sessionStore,
    doubleFormatter,
    integerFormatter,
    userSettings,
    appSettings
) {

    override fun requestDismiss() {
        onDismiss()
    }

    override fun renderTips(tipsEnabled: Boolean) {
        // selectedTip wins over defaultTip, so a pick survives each re-render; before any pick the
        // stored default shows as selected and Save stays disabled.
        val initialTip = selectedTip ?: defaultTip
        val options = tips.map { tip ->
            TipOptionsItemModel(
                amountLabel = formatTipLabel(tip),
                isEnabled = tipsEnabled,
                isLoading = false,
                isSelected = tip == initialTip,
                onClick = {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Only analytics runs on IO; the selection change below happens at once,
                        // without waiting for the dispatch.
                        tipUseCase.dispatch(DefaultTipSelectedEvent)
                    }
                    selectedTip = tip
                    primaryButtonState.postValue(
                        primaryButtonState.value?.copy(
                            isEnabled = selectedTip != defaultTip
                        )
                    )
                    renderTips(tipsEnabled = true)
                },
                type = TipType.TIP_VALUE
            )
        }.let {
            // An empty tips list is posted as is, with no "Other" item.
            if (it.isNotEmpty()) {
                val hasInitialSelected = tips.any { tip -> tip == initialTip }
                // When initialTip matches a listed tip, "Other" is a plain entry; otherwise it
                // embeds the formatted defaultTip, so a default outside the listed amounts still
                // appears on the "Other" item.
                val buttonTitleOther = if (hasInitialSelected) {
                    getAppString(id = R.string.elnoVia_screen_tips_other_entry)
                } else {
                    getFormattedString(
                        id = R.string.elnoVia_screen_button_tips,
                        formatTipLabel(tip = defaultTip)
                    )
                }
                // Picking "Other" clears the selection and hands control to onTipSaved instead of
                // saving from this screen.
                it + TipOptionsItemModel(
                    amountLabel = buttonTitleOther,
                    isEnabled = true,
                    // If the current tip is not in the list of tips, mark "Other" as selected
                    isSelected = !hasInitialSelected,
                    onClick = {
                        selectedTip = null
                        onTipSaved()
                    },
                    type = TipType.TIP_OTHER
                )
            } else it
        }
        tipsList.postValue(options)
        // Every render also ends any loading state and recomputes isEnabled from initialTip.
        primaryButtonState.postValue(
            primaryButtonState.value?.copy(
                isLoading = false,
                isEnabled = initialTip != defaultTip
            )
        )
    }

    var toolbarState = MutableLiveData<ToolbarModel>()

    /**
     * Null means nothing was picked on this screen, so defaultTip is treated as current.
     */
    var selectedTip: DomainTip? = null

    val primaryButtonState = MutableLiveData<PrimaryButtonModel>()

    init {
        // Set synchronously here because the other methods derive updates with value?.copy, which
        // would post null if no model existed yet.
        primaryButtonState.value =
            PrimaryButtonModel(
                getAppString(id = R.string.default_tips_screen_save),
                isEnabled = false,
                isLoading = false,
                onClick = {
                    selectedTip?.amount?.amount?.let {
                        val tipAmount = it.toDouble()
                        // Items stay disabled during the save so the selection cannot change
                        // mid-request.
                        tipsList.postValue(tipsList.value?.map { tip -> tip.copy(isEnabled = false) })
                        primaryButtonState.postValue(primaryButtonState.value?.copy(isLoading = true))
                        saveTip(selectedTip)
                    }
                }
            )
    }

    override fun showTipsList() {
        showScreen(0)
    }

    /**
     * Re-rendering with the unchanged selectedTip re-enables the items and clears loading while
     * keeping the pick, so Save can be pressed again.
     */
    override fun onTipUpdateError() {
        renderTips(true)
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.dispatch(UpdateDefaultTipFailedEvent)
        }
    }

    override fun onTipUpdated() {
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.dispatch(UpdateDefaultTipSucceededEvent)
        }
        tipsList.postValue(tipsList.value?.map { tip -> tip.copy(isEnabled = true) })
        // Save is disabled after success even though selectedTip still holds the saved tip; the
        // next pick re-enables it only if it differs from defaultTip.
        primaryButtonState.postValue(primaryButtonState.value?.copy(isLoading = false, isEnabled = false))
    }

    fun showToolbar() {
        toolbarState.postValue(
            ToolbarModel(
                title = getAppString(id = R.string.tips_screen_title),
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
        showScreen(2)
    }

    override fun refresh() {
        super.refresh()
        // The viewed event is sent on every refresh, after the base refresh has been started.
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.dispatch(DefaultTipViewedEvent)
        }

    }
}
