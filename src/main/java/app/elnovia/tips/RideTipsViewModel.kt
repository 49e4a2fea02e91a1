/*
 * Builds the tip option items for a ride from the base class's tips and selectedTip, and posts
 * them to tipItems. Each amount item's click goes through selectTipAt, which sets selectedIndex
 * just long enough to rebuild the items, then hands the tip to the base clearSelection. Every
 * click then posts a TipSelectedEvent on tipEvents. When any tips exist, a trailing other item is
 * appended that calls onOtherSelected.
 */
package app.elnovia.tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.event.Event
import app.tips.TipSelectedEvent
import app.tips.TipsViewModelBase
import app.ui.getAppString
import app.ui.getFormattedString
import app.booking.BookingRepository
import com.sixfiveninetaxis.passengerapp.R
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import dispatch.DispatcherRunner as TipsTracker
import tip.DomainTip
import app.booking3.TipOptionsItemModel
import app.booking3.TipType
import app.settings.UserSettings as TipsCoroutines

class RideTipsViewModel(
    application: Application,
    bookingRepository: BookingRepository,
    tracker: TipsTracker,
    doubleFormatter: DoubleFormatter,
    integerFormatter: IntegerFormatter,
    coroutines: TipsCoroutines,
    dispatchers: TipsCoroutines,
    private val onOtherSelected: () -> Unit
) : TipsViewModelBase(application, bookingRepository, tracker, doubleFormatter, integerFormatter, coroutines, dispatchers) {

    /**
     * Holds a non-null value only during the rebuild inside selectTipAt, or until clearSelection
     * resets it, so most rebuilds compare every index against null.
     */
    private var selectedIndex: Int? = null

    val tipEvents = MutableLiveData<Event<TipSelectedEvent>>()

    override fun updateTips(hasError: Boolean) {
        val newTipItems = tips.mapIndexed { index, tip ->
            val isSelected = (selectedIndex == index)
            val isTipErrored = hasError && !isSelected
            // Holds only while no index is set, for the tip equal to selectedTip; with three tips
            // and selectedTip equal to the second, only index 1 gets it.
            val isPreselected = (tip == selectedTip) && (selectedIndex == null)

            TipOptionsItemModel(
                amountLabel = formatTipAmount(tip),
                isLoading = isTipErrored,
                isSelected = isSelected,
                hasFailed = isPreselected,
                type = TipType.TIP_VALUE,
                onClick = {
                    selectTipAt(tip, index)
                }
            )
        }.run {
            if (isNotEmpty()) {
                // False when selectedTip is not one of the listed amounts, so the other item shows
                // that amount in the formatted button text instead of the plain other label.
                val selectedTipFound = tips.firstOrNull { it == selectedTip } != null

                plus(
                    TipOptionsItemModel(
                        amountLabel = if (!selectedTipFound) {
                            getFormattedString(R.string.elnoVia_screen_button_tips, formatTipAmount(selectedTip))
                        } else {
                            getAppString(R.string.elnoVia_screen_tips_other_entry)
                        },
                        isLoading = hasError,
                        hasFailed = !selectedTipFound,
                        type = TipType.TIP_OTHER,
                        onClick = onOtherSelected
                    )
                )
            } else {
                // With no tips, the other item is left out too, so an empty list is posted.
                emptyList()
            }
        }

        // postValue lets this run off the main thread; observers receive the list on a later
        // main-thread pass.
        tipItems.postValue(newTipItems)
    }

    override fun clearSelection(tip: DomainTip) {
        selectedIndex = null

        super.clearSelection(tip)
    }

    fun selectTipAt(tip: DomainTip, index: Int) {
        // Clicking the tip that is already selected, or one with a null amount, skips the rebuild,
        // but the event below is still posted.
        if (tip != selectedTip && tip.amount.amount != null) {
            selectedIndex = index
            updateTips(false)

            // selectedIndex is only kept while the tip items are rebuilt
            selectedIndex = null
            super.clearSelection(tip)
        }

        tipEvents.postValue(Event(TipSelectedEvent))
    }
}
