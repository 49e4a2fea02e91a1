/*
 * Backs a form where a tip is set either as a percentage or as an amount of money. load fetches
 * the current booking's tip kind and amount, keeps them as the original values and selects that
 * kind. selectTipsType and onInputChanged pass the field text through the InputFormatter for the
 * current kind, which stores the result per kind and rewrites amountInput with a suffix and the
 * cursor at the end. After each change the save button is enabled only when canSubmit finds that
 * the kind or amount differs from the loaded values and the validator accepts it. Pressing the
 * button sends the value through the submitter for the current kind on the IO dispatcher and
 * reports the outcome through the abstract hooks.
 */
package app.tips.settip

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.BookingRepository
import app.booking3.TipOptionsItemModel
import app.event.Event
import app.common.format.InputFormatter
import app.ui.LoadState
import result.ActionResult
import app.result.Result
import app.di3.GenericDialogErrorEvent
import discount.TipsType
import app.tips.submit.TipSubmitter
import app.ui.ViewModelBase
import app.ui.getAppString
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import java.text.DecimalFormat
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import icon.IconModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import validation.AmountValidator

/**
 * Subclasses supply the texts, the reload and the submit and loading hooks; a null onDismiss makes
 * requestDismiss do nothing.
 */
abstract class SetTipViewModel(
    application: Application,
    private val tipSettingsSource: BookingRepository,
    private val percentageTipSubmitter: TipSubmitter<Int>,
    private val currencyTipSubmitter: TipSubmitter<Double>,
    private val percentageFormatter: InputFormatter,
    private val currencyFormatter: InputFormatter,
    private val tipValidator: AmountValidator,
    private val onDismiss: (() -> Unit)?,
) : ViewModelBase(application) {

    /**
     * In this class the field is written only through setInputText, so it carries the suffix and a
     * cursor at the end.
     */
    var amountInput: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    var toolbar = MutableLiveData<ToolbarModel>()
    /**
     * Holds at most one character of the currency symbol; see init.
     */
    var currencySymbol = MutableLiveData<String>()
    val screenState: MutableLiveData<PrimaryButtonModel> = MutableLiveData()
    /** The tip kinds offered above the amount field: a percentage or an amount of money. */
    val items = MutableLiveData<List<TipOptionsItemModel>>()
    /** The save button of the form (the same model as [screenState]). */
    val submitButton: MutableLiveData<PrimaryButtonModel> get() = screenState
    /** The amount field's text (the same state as [amountInput]). */
    val selectedOption: MutableState<TextFieldValue> get() = amountInput
    /**
     * Last formatted text for each kind is kept separately, so switching kinds restores what was
     * typed for each; it is cleared after a successful submit.
     */
    private var percentageText: String? = null
    private var amountText: String? = null
    /**
     * Values loaded from the booking; canSubmit compares against them to detect a change.
     */
    private var originalTipsType: TipsType? = null
    private var originalAmount: Double? = null
    /**
     * Numeric value of the most recently formatted text, shared by both kinds.
     */
    private var amount: Double? = null
    /**
     * Null until load or selectTipsType sets it; while null, the formatting and submit branches do
     * nothing and canSubmit is false.
     */
    private var tipsType: TipsType? = null

    abstract fun getHeaderText(): String
    abstract fun getTitle(): String
    abstract fun reload()
    abstract fun onSubmitSucceeded()
    abstract fun onSubmitFailed()
    abstract fun onLoadingStarted()
    /**
     * Runs after each kind switch, once the field has been refreshed and before the button state
     * is updated.
     */
    open fun onTipsTypeChanged() {}
    open fun onLoaded() {}

    init {
        val currencyISO = getAppString(R.string.currency_iso_code)
        val currency = Currency.getInstance(currencyISO).symbol

        // A symbol longer than one character is cut to its last character, so a symbol such as
        // "CA$" shows as "$".
        currency?.let {
            currencySymbol.value = if (currency.length > 1) currency[currency.length - 1].toString() else currency
        }

        // The save button starts disabled; onInputChanged and selectTipsType enable it via
        // canSubmit. The click sets loading first and then submits on the IO dispatcher, which is
        // why results are posted rather than set.
        screenState.value = PrimaryButtonModel(
            title = getHeaderText(),
            isLoading = false,
            isEnabled = false,
            onClick = {
                onLoadingStarted()
                setLoading(true)
                viewModelScope.launch(Dispatchers.IO) {
                    when (tipsType) {
                        TipsType.PERCENTAGE -> {
                            // Text that does not parse as an Int skips the submit entirely,
                            // leaving only the loading reset below.
                            percentageText?.toIntOrNull()?.let { percentage ->
                                when (val result = percentageTipSubmitter(percentage)) {
                                    is ActionResult.Success -> {
                                        // With the stored text cleared, a later switch back to
                                        // this kind passes "0" to the formatter.
                                        percentageText = null
                                        onSubmitSucceeded()
                                        requestDismiss()
                                    }
                                    is ActionResult.Failure -> {
                                        onSubmitFailed()
                                        // On failure the generic error dialog is shown and the
                                        // form stays open with the typed value.
                                        dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                                    }
                                }
                            }
                        }

                        TipsType.CURRENCY -> {
                            // A null amountText skips the submit, as in the percentage branch.
                            parseAmount()?.let { tipAmount ->
                                when (val result = currencyTipSubmitter(tipAmount)) {
                                    is ActionResult.Success -> {
                                        amountText = null
                                        onSubmitSucceeded()
                                        requestDismiss()
                                    }
                                    is ActionResult.Failure -> {
                                        onSubmitFailed()
                                        dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                                    }
                                    else -> {}
                                }
                            }
                        }
                        else -> {}
                    }
                }.invokeOnCompletion {
                    // Runs when the job ends, whether it succeeded, failed or was cancelled, so
                    // the button's loading state is turned off in every case.
                    setLoading(false)
                }
            }
        )
    }

    open fun load() {

        // The toolbar's back arrow closes the form through the same requestDismiss as a successful
        // submit.
        toolbar.postValue(
            ToolbarModel(
                title = getTitle(),
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )

        // Replaced by LoadState.Loaded in both outcomes of the fetch.
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = tipSettingsSource.fetchCurrentBooking(true)) {
                is Result.Success -> {
                    // The loaded kind and amount become the baseline, so until the user edits,
                    // canSubmit stays false.
                    val currentTipSettings = result.value.discountAmount
                    tipsType = currentTipSettings.tipsType
                    amount = currentTipSettings.amount

                    originalTipsType = tipsType
                    originalAmount = amount

                    // setTipText branches on tipsType, so tipsType must be assigned before this
                    // call.
                    setTipText(amount.toString())

                    setLoadingState(LoadState.Loaded)
                }
                is Result.Failure -> {
                    // Without a booking the form falls back to percentage with no original values,
                    // so any valid entry counts as a change.
                    tipsType = TipsType.PERCENTAGE
                    setLoadingState(LoadState.Loaded)
                }
            }
            onLoaded()
            // Runs after onLoaded and rebuilds the kind choices, reapplies the stored text for the
            // kind and updates the button.
            tipsType?.let { selectTipsType(it) }
        }
    }

    override fun requestDismiss() {
        if (onDismiss != null) {
            onDismiss.invoke()
        }
    }

    /**
     * Defaults to the current kind; a null kind gives an empty suffix.
     */
    private fun getSuffix(tipsType: TipsType? = this.tipsType): String {
        return when (tipsType) {
            TipsType.PERCENTAGE -> getAppString(R.string.generic_percentage)
            TipsType.CURRENCY -> currencySymbol.value.orEmpty()
            else -> ""
        }
    }

    /**
     * The suffix goes before the number: with the percentage kind, "15" becomes the percentage
     * string followed by "15". Text already containing the suffix is kept as is, so repeated calls
     * add it only once.
     */
    fun setInputText(text: String?) {
        val newText = text.orEmpty()
        val suffix = getSuffix()
        val textWithSuffix = when {
            newText.contains(suffix) -> newText
            else -> suffix + newText
        }

        amountInput.value =
            TextFieldValue(
                text = textWithSuffix,
                selection = TextRange(textWithSuffix.length, textWithSuffix.length)
            )
    }

    private fun parseAmount(): Double? {
        return amountText?.let {
            DecimalFormat.getInstance().parse(it)?.toDouble()
        }
    }

    /**
     * Treats text as a fresh entry with no previous text, and a null text becomes "0". Returns the
     * stored text of the current kind, or null when no kind is set.
     */
    fun setTipText(text: String?): String? {
        return when (tipsType) {
            TipsType.PERCENTAGE -> formatPercentageInput(newCharacter = text ?: "0")
            TipsType.CURRENCY -> formatCurrencyInput(newCharacter = text ?: "0")
            else -> null
        }
    }

    private fun formatCurrencyInput(
        text: String = "",
        newCharacter: String
    ): String? {
        // The upper bound given to the formatter comes from an integer resource.
        val maxAmount =
            (getApplication() as PassengerAppApplication).resources.getInteger(R.integer.currency_max_amount)

        // The formatter builds the new text from the previous text, the new input and the bound. A
        // null result leaves amountText, amount and the field unchanged, and the old amountText is
        // returned.
        val formattedAmount = currencyFormatter.format(text, newCharacter, maxAmount)

        formattedAmount?.let {
            amountText = it
            amount = it.toDoubleOrNull()
            setInputText(amountText)
        }

        return amountText
    }

    private fun formatPercentageInput(
        text: String = "",
        newCharacter: String
    ): String? {
        // Same flow as formatCurrencyInput, with its own bound and formatter, writing
        // percentageText.
        val maxAmount =
            (getApplication() as PassengerAppApplication).resources.getInteger(R.integer.percentage_max_amount)

        val formattedAmount = percentageFormatter.format(text, newCharacter, maxAmount)

        formattedAmount?.let {
            percentageText = it
            amount = it.toDoubleOrNull()
            setInputText(percentageText)
        }

        return percentageText
    }

    /**
     * Two checks in order: something changed since load, then the current kind's value passes the
     * validator. Example: loaded PERCENTAGE with amount 10.0; if the formatted text is "10",
     * amount becomes 10.0 again, so the result is false even when 10 is valid.
     */
    fun canSubmit(): Boolean {
        val valuesHaveChanged =
            tipsType != originalTipsType || originalAmount != amount

        if (!valuesHaveChanged)
            return false

        return when (tipsType) {
            TipsType.PERCENTAGE -> tipValidator.isValidPercentage(percentageText?.toIntOrNull())
            TipsType.CURRENCY -> tipValidator.isValidAmount(parseAmount())
            else -> false
        }
    }

    /** An edit of the amount field: only its text counts, the cursor is put back at the end. */
    fun onAmountChange(value: TextFieldValue) = onInputChanged(value.text)

    /** One choice per tip kind, the [selected] one marked; choosing one switches the field to it. */
    private fun tipTypeItems(selected: TipsType) = listOf(
        TipOptionsItemModel(
            amountLabel = getAppString(R.string.generic_percentage),
            isSelected = selected == TipsType.PERCENTAGE,
            onClick = { selectTipsType(TipsType.PERCENTAGE) }
        ),
        TipOptionsItemModel(
            amountLabel = currencySymbol.value.orEmpty(),
            isSelected = selected == TipsType.CURRENCY,
            onClick = { selectTipsType(TipsType.CURRENCY) }
        )
    )

    /**
     * Field edits arrive with the suffix still in the text; stripping it from both the new and the
     * previous text leaves only the numbers the formatters work on.
     */
    fun onInputChanged(newText: String) {
        val numericText = newText.replace(getSuffix(), "")
        val previousText = amountInput.value.text.replace(getSuffix(), "")
        if (numericText.isNotBlank()) {
            when (tipsType) {
                TipsType.PERCENTAGE -> {
                    // Only digits are kept, so signs or separators are dropped before formatting a
                    // percentage.
                    val newCharacter = numericText.filter { it.isDigit() }
                    // A previous "0" is not passed on, so typing over the placeholder starts from
                    // empty text instead of appending to the zero.
                    if (previousText != "0")
                        formatPercentageInput(text = previousText, newCharacter = newCharacter)
                            ?.let { setInputText(it) }
                    else
                        formatPercentageInput(newCharacter = newCharacter)?.let { setInputText(it) }
                }

                TipsType.CURRENCY -> {
                    // Currency gets the whole stripped text, separators included.
                    formatCurrencyInput(text = previousText, newCharacter = numericText)?.let {
                        setInputText(it)
                    }
                }

                else -> {

                }
            }
        } else {
            // An emptied field resets the current kind's stored text through a "0" entry; the
            // format methods refresh the field themselves.
            when (tipsType) {
                TipsType.PERCENTAGE -> {
                    formatPercentageInput(newCharacter = "0")
                }

                TipsType.CURRENCY -> {
                    formatCurrencyInput(newCharacter = "0")
                }

                else -> {

                }
            }
        }

        // Every edit re-evaluates whether the save button is enabled.
        screenState.postValue(screenState.value?.copy(isEnabled = canSubmit()))
    }

    /**
     * Called from load and from the kind choices. The field shows the stored text of the new kind,
     * or the formatter's result for "0" when none is stored.
     */
    fun selectTipsType(tipsType: TipsType) {
        this.tipsType = tipsType
        items.postValue(tipTypeItems(tipsType))
        when (tipsType) {
            TipsType.PERCENTAGE -> {
                setTipText(percentageText)
            }
            TipsType.CURRENCY -> {
                setTipText(amountText)
            }
            else -> {}
        }
        onTipsTypeChanged()
        screenState.postValue(screenState.value?.copy(isEnabled = canSubmit()))
    }

    /**
     * postValue can be called from any thread, including the IO job's completion handler.
     */
    open fun setLoading(isLoading: Boolean) {
        screenState.postValue(screenState.value?.copy(isLoading = isLoading))
    }

    /**
     * Refresh is handed to the subclass's reload.
     */
    override fun refresh() {
        reload()
    }
}
