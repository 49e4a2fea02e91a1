package tipsui

import analytics.events.CustomTipSaveFailedEvent
import analytics.events.CustomTipSaveSelectedEvent
import analytics.events.CustomTipSaveSuccessEvent
import analytics.events.CustomTipViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result
import app.ui.ViewModelBase
import discount.TipsType
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import masks.CurrencyMask
import masks.PercentageMask
import result.ActionResult
import tip.FetchTipUseCase
import tip.UpdateTipUseCase
import validation.AmountValidator

/**
 * The custom tip screen: the user enters their default tip as a percentage of the fare or as an
 * amount; the entry is masked as they type, checked against the allowed range and saved.
 */
class CustomTipViewModel(
    application: Application,
    private val fetchTipUseCase: FetchTipUseCase,
    private val updatePercentageTipUseCase: UpdateTipUseCase,
    private val updateCurrencyTipUseCase: UpdateTipUseCase,
    private val percentageMask: PercentageMask,
    private val currencyMask: CurrencyMask,
    private val tipValidator: AmountValidator,
    private val analytics: DispatcherRunner,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    val tipType = MutableLiveData(TipsType.PERCENTAGE)
    val tipText = MutableLiveData("")
    val isTipValid = MutableLiveData(false)
    val isSaving = MutableLiveData(false)

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(CustomTipViewedEvent)
            val tip = (fetchTipUseCase.fetchTip() as? Result.Success)?.value?.amount
            if (tip?.amount != null && tip.type == TipsType.CURRENCY) {
                tipType.postValue(TipsType.CURRENCY)
                tipText.postValue(currencyMask.apply(tip.amount.toString()))
            } else if (tip?.amount != null && tip.type == TipsType.PERCENTAGE) {
                tipText.postValue(percentageMask.apply(Math.round(tip.amount).toString()))
            }
            setLoadingState(0)
        }
    }

    override fun requestDismiss() = onBack()

    fun onTipTypeSelected(type: TipsType) {
        if (type == tipType.value) return
        tipType.value = type
        onTipChanged("")
    }

    fun onTipChanged(input: String) {
        val masked = if (tipType.value == TipsType.CURRENCY) currencyMask.apply(input) else percentageMask.apply(input)
        tipText.value = masked
        isTipValid.value = amount(masked) != null
    }

    fun onSaveClick() {
        val value = amount(tipText.value.orEmpty()) ?: return
        val useCase = if (tipType.value == TipsType.CURRENCY) updateCurrencyTipUseCase else updatePercentageTipUseCase
        isSaving.value = true
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(CustomTipSaveSelectedEvent)
            val result = useCase.updateTip(value)
            isSaving.postValue(false)
            when (result) {
                is ActionResult.Success -> {
                    analytics.dispatch(CustomTipSaveSuccessEvent)
                    withContext(Dispatchers.Main) { onBack() }
                }
                is ActionResult.Failure -> {
                    analytics.dispatch(CustomTipSaveFailedEvent)
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    /** The entered tip if it is in the allowed range, else null. */
    private fun amount(text: String): Double? = if (tipType.value == TipsType.CURRENCY) {
        currencyMask.parse(text)?.takeIf { tipValidator.isValidAmount(it) }
    } else {
        text.toIntOrNull()?.takeIf { tipValidator.isValidPercentage(it) }?.toDouble()
    }
}
