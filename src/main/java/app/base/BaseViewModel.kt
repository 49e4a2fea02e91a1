package app.base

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ActionResult
import sessionstore.SessionStore
import tip.DomainTip

/**
 * Base of the tip menus: loads the preset tips ([appSettings]) and the user's current default tip
 * ([bookingRepository], the tip settings source), formats tip labels, and stores a new default tip
 * ([userSettings]). Subclasses render the options.
 */
abstract class BaseViewModel(
    application: Application,
    private val bookingRepository: BookingRepository,
    private val sessionStore: SessionStore,
    private val doubleFormatter: DoubleFormatter,
    private val integerFormatter: IntegerFormatter,
    private val userSettings: UserSettings,
    private val appSettings: UserSettings,
) : ViewModelBase(application) {

    /** The user's stored default tip; null until loaded. */
    var defaultTip: DomainTip? = null

    /** The preset tips offered. */
    var tips: List<DomainTip> = emptyList()

    /** The rendered options the screen shows. */
    val tipsList = MutableLiveData<List<TipOptionsItemModel>>(emptyList())

    abstract fun renderTips(tipsEnabled: Boolean)
    abstract fun showTipsList()
    abstract fun onTipUpdateError()
    abstract fun onTipUpdated()

    /** 0 content, 1 error, 2 loading, 3 nothing found. */
    fun showScreen(state: Int) = setLoadingState(state)

    /** A currency tip as a price, a percentage as a whole percent; "" without a tip. */
    fun formatTipLabel(tip: DomainTip?): String = when (tip?.amount?.type) {
        null -> ""
        TipsType.CURRENCY -> doubleFormatter.format(tip.amount.amount)
        else -> integerFormatter.format(tip.amount.amount?.let { Math.round(it).toInt() })
    }

    override fun refresh() {
        showScreen(2)
        viewModelScope.launch(Dispatchers.IO) {
            tips = appSettings.getTipOptions()
            when (val current = bookingRepository.fetchCurrentBooking(true)) {
                is Result.Success -> {
                    defaultTip = current.value
                    renderTips(tipsEnabled = true)
                    showTipsList()
                }
                is Result.Failure -> showScreen(1)
            }
        }
    }

    /** Stores [tip] as the default tip; nothing happens without one. */
    fun saveTip(tip: DomainTip?) {
        tip ?: return
        viewModelScope.launch(Dispatchers.IO) {
            when (userSettings.updateDefaultTip(tip)) {
                is ActionResult.Success -> {
                    defaultTip = tip
                    onTipUpdated()
                }
                is ActionResult.Failure -> onTipUpdateError()
            }
        }
    }
}
