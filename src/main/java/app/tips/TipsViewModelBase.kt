package app.tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.BookingRepository
import app.booking3.TipOptionsItemModel
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.result.Result
import app.settings.UserSettings
import app.ui.ViewModelBase
import discount.TipsType
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import result.ActionResult
import tip.DomainTip

/**
 * Base of the tip choice shown during a ride: loads the preset tips ([tipSettings]) and the tip
 * currently set ([bookingRepository]), formats tip amounts, and stores the tip the user picks as
 * the user's tip ([userSettings]). Subclasses render the options into [tipItems].
 */
abstract class TipsViewModelBase(
    application: Application,
    private val bookingRepository: BookingRepository,
    tracker: DispatcherRunner,
    private val doubleFormatter: DoubleFormatter,
    private val integerFormatter: IntegerFormatter,
    private val userSettings: UserSettings,
    private val tipSettings: UserSettings,
) : ViewModelBase(application) {

    /** The preset tips offered. */
    var tips: List<DomainTip> = emptyList()

    /** The tip currently set; null until known. */
    @Volatile
    var selectedTip: DomainTip? = null

    /** Counts the picks made, guarded by this; a load or store begun before a later pick leaves [selectedTip] alone. */
    private var selectionVersion = 0

    /** The rendered options the screen shows. */
    val tipItems = MutableLiveData<List<TipOptionsItemModel>>(emptyList())

    /** Renders [tips] into [tipItems]; [hasError] after storing the picked tip failed. */
    abstract fun updateTips(hasError: Boolean)

    /** A currency tip as a price, a percentage as a whole percent; "" without a tip. */
    fun formatTipAmount(tip: DomainTip?): String = when (tip?.amount?.type) {
        null -> ""
        TipsType.CURRENCY -> doubleFormatter.format(tip.amount.amount)
        else -> integerFormatter.format(tip.amount.amount?.let { Math.round(it).toInt() })
    }

    override fun refresh() {
        val version = synchronized(this) { selectionVersion }
        viewModelScope.launch(Dispatchers.IO) {
            tips = tipSettings.getTipOptions()
            (bookingRepository.fetchCurrentBooking(true) as? Result.Success)?.let {
                synchronized(this@TipsViewModelBase) { if (version == selectionVersion) selectedTip = it.value }
            }
            updateTips(false)
        }
    }

    /** Makes [tip] the tip set (no single option stays pinned) and stores it as the user's tip. */
    open fun clearSelection(tip: DomainTip) {
        val (previous, version) = synchronized(this) {
            val current = selectedTip
            selectedTip = tip
            current to ++selectionVersion
        }
        // The sheet showing the tips closes as soon as one is picked: storing it outlives the screen.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            when (userSettings.updateDefaultTip(tip)) {
                is ActionResult.Success -> updateTips(false)
                is ActionResult.Failure -> {
                    synchronized(this@TipsViewModelBase) { if (version == selectionVersion) selectedTip = previous }
                    updateTips(true)
                }
            }
        }
    }
}
