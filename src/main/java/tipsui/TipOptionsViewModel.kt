package tipsui

import analytics.events.DefaultTipSelectedEvent
import analytics.events.DefaultTipViewedEvent
import analytics.events.UpdateDefaultTipFailedEvent
import analytics.events.UpdateDefaultTipSucceededEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking3.TipOptionsItemModel
import app.booking3.TipType
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.result.Result
import app.ui.ViewModelBase
import discount.TipsType
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ActionResult
import tip.DomainTip
import tip.FetchTipUseCase
import tipamounts.FetchTipAmountsUseCase
import tipamounts.TipAmounts
import tip.UpdateTipUseCase

/**
 * The default tip screen: the preset tips and an "other" entry (the custom tip screen), with the
 * user's current default marked. Picking a preset saves it as the new default.
 */
class TipOptionsViewModel(
    application: Application,
    private val fetchTipUseCase: FetchTipUseCase,
    private val fetchTipAmountsUseCase: FetchTipAmountsUseCase,
    private val priceFormatter: DoubleFormatter,
    private val percentFormatter: IntegerFormatter,
    private val updatePercentageTipUseCase: UpdateTipUseCase,
    private val updateCurrencyTipUseCase: UpdateTipUseCase,
    private val analytics: DispatcherRunner,
    private val onCustomTip: () -> Unit,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    val tipOptions = MutableLiveData<List<TipOptionsItemModel>>(emptyList())

    private var amounts: TipAmounts? = null

    override fun refresh() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(DefaultTipViewedEvent)
            when (val result = fetchTipAmountsUseCase.execute()) {
                is Result.Success -> {
                    amounts = result.value
                    render(savingTip = null)
                    setLoadingState(0)
                }
                is Result.Failure -> setLoadingState(1)
            }
        }
    }

    override fun requestDismiss() = onBack()

    private fun onTipSelected(tip: DomainTip) {
        val current = amounts ?: return
        if (tip == current.current) return
        val value = tip.amount.amount ?: return
        render(savingTip = tip)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(DefaultTipSelectedEvent)
            val useCase = if (tip.amount.type == TipsType.CURRENCY) updateCurrencyTipUseCase else updatePercentageTipUseCase
            when (useCase.updateTip(value)) {
                is ActionResult.Success -> {
                    analytics.dispatch(UpdateDefaultTipSucceededEvent)
                    val saved = (fetchTipUseCase.fetchTip() as? Result.Success)?.value ?: tip
                    amounts = current.copy(current = saved, isCustom = saved !in current.options)
                }
                is ActionResult.Failure -> analytics.dispatch(UpdateDefaultTipFailedEvent)
            }
            render(savingTip = null)
        }
    }

    private fun render(savingTip: DomainTip?) {
        val current = amounts ?: return
        val presets = current.options.map { tip ->
            TipOptionsItemModel(
                amountLabel = label(tip),
                isEnabled = savingTip == null,
                isLoading = tip == savingTip,
                isSelected = tip == current.current,
                onClick = { onTipSelected(tip) },
                type = TipType.TIP_VALUE
            )
        }
        val other = TipOptionsItemModel(
            amountLabel = if (current.isCustom) label(current.current) else "",
            isEnabled = savingTip == null,
            isSelected = current.isCustom,
            onClick = onCustomTip,
            type = TipType.TIP_OTHER
        )
        tipOptions.postValue(presets + other)
    }

    private fun label(tip: DomainTip): String = when (tip.amount.type) {
        TipsType.CURRENCY -> priceFormatter.format(tip.amount.amount)
        else -> percentFormatter.format(tip.amount.amount?.let { Math.round(it).toInt() })
    }
}
