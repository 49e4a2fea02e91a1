package addcard

import analytics.events.AddPaymentMethodFailedEvent
import analytics.events.AddPaymentMethodSelectedEvent
import analytics.events.AddPaymentMethodSucceededEvent
import analytics.events.AddPaymentMethodViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.validation.CardValidator
import app.di3.AddCardLoadingState
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result
import app.ui.ViewModelBase
import cardbrand.CreditCardBrandUseCase
import com.belronex.core.data.model.payment.DomainCreditCardBrand
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.LocaleSource
import payment.CancellationReasonDto
import payments.PaymentRepository
import postalcode.GetLocalePostalCodeDescriptorUseCase
import postalcode.PostalCodeDescriptor
import savecard.ConfirmStripePaymentMethodUseCase
import savecard.SaveCreditCardUseCase
import java.util.Calendar
import java.util.Locale

/**
 * The add-card form: card holder, number, expiry, CVC, billing country and postal code. Saving
 * confirms the card with Stripe, then checks the server saved it on the account, then calls
 * [onDone]. [onBack] leaves the form without saving.
 */
open class AddCardViewModel(
    application: Application,
    private val paymentRepository: PaymentRepository,
    private val saveCreditCardUseCase: SaveCreditCardUseCase,
    private val confirmStripePaymentMethodUseCase: ConfirmStripePaymentMethodUseCase,
    private val creditCardBrandUseCase: CreditCardBrandUseCase,
    private val localeSource: LocaleSource,
    private val cardValidator: CardValidator,
    private val postalCodeDescriptorUseCase: GetLocalePostalCodeDescriptorUseCase,
    private val analytics: DispatcherRunner,
    private val onDone: () -> Unit,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    val holderName = MutableLiveData("")
    val cardNumber = MutableLiveData("")
    val expiry = MutableLiveData("")
    val cvc = MutableLiveData("")
    val postalCode = MutableLiveData("")
    val cardBrand = MutableLiveData(DomainCreditCardBrand.UNKNOWN)
    val countries = MutableLiveData<List<Locale>>(emptyList())
    val selectedCountry = MutableLiveData<Locale>(Locale.getDefault())
    val postalCodeDescriptor = MutableLiveData<PostalCodeDescriptor>(postalCodeDescriptorUseCase.execute(Locale.getDefault()))

    /** The fields whose input is not valid, after the last save attempt. */
    val invalidFields = MutableLiveData<Set<CardField>>(emptySet())
    val isSaveEnabled = MutableLiveData(false)

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(AddPaymentMethodViewedEvent)
            when (val locales = localeSource.loadLocales()) {
                is Result.Success -> {
                    val list = locales.value.filter { it.country.isNotEmpty() }.distinctBy { it.country }
                    countries.postValue(list)
                    setLoadingState(0)
                }
                is Result.Failure -> setLoadingState(1)
            }
        }
    }

    override fun requestDismiss() = onBack()

    fun onHolderNameChanged(value: String) = update(holderName, value)

    fun onCardNumberChanged(value: String) {
        val digits = value.filter(Char::isDigit).take(MAX_CARD_DIGITS)
        cardBrand.value = creditCardBrandUseCase.resolve(digits)
        update(cardNumber, digits)
    }

    fun onExpiryChanged(value: String) = update(expiry, value)

    fun onCvcChanged(value: String) = update(cvc, value.filter(Char::isDigit).take(4))

    fun onPostalCodeChanged(value: String) = update(postalCode, value)

    fun onCountrySelected(country: Locale) {
        selectedCountry.value = country
        postalCodeDescriptor.value = postalCodeDescriptorUseCase.execute(country)
        updateSaveEnabled()
    }

    fun onSaveClick() {
        val invalid = validate()
        invalidFields.value = invalid
        if (invalid.isNotEmpty()) return
        val (month, year) = parseExpiry(expiry.value.orEmpty()) ?: return
        val card = CancellationReasonDto(
            number = cardNumber.value,
            expiryMonth = month,
            expiryYear = year,
            cvc = cvc.value,
            cardType = cardBrand.value?.toPaymentMethodType() ?: DomainPaymentMethodType.UNKNOWN,
            holderName = holderName.value?.trim(),
            address = DomainAddress(countryCode = selectedCountry.value?.country, zip = postalCode.value?.trim())
        )
        loadingState.value = Event(AddCardLoadingState)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(AddPaymentMethodSelectedEvent)
            val saved = when (val confirmed = confirmStripePaymentMethodUseCase.confirm(card)) {
                is Result.Success -> confirmed.value.id?.let { saveCreditCardUseCase.execute(it) }
                is Result.Failure -> null
            }
            loadingState.postValue(Event(EmptyLoadingState))
            if (saved is Result.Success) {
                analytics.dispatch(AddPaymentMethodSucceededEvent)
                viewModelScope.launch(Dispatchers.Main) { onDone() }
            } else {
                analytics.dispatch(AddPaymentMethodFailedEvent)
                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    private fun update(field: MutableLiveData<String>, value: String) {
        field.value = value
        updateSaveEnabled()
    }

    private fun updateSaveEnabled() {
        isSaveEnabled.value = listOf(holderName, cardNumber, expiry, cvc).all { !it.value.isNullOrBlank() }
    }

    private fun validate(): Set<CardField> {
        val invalid = mutableSetOf<CardField>()
        if (holderName.value.isNullOrBlank()) invalid += CardField.NAME
        val number = cardNumber.value.orEmpty()
        if (number.length !in MIN_CARD_DIGITS..MAX_CARD_DIGITS || !passesLuhn(number)) invalid += CardField.NUMBER
        if (parseExpiry(expiry.value.orEmpty()) == null) invalid += CardField.EXPIRY
        val cvcLength = if (cardBrand.value == DomainCreditCardBrand.AMEX) 4 else 3
        if (cvc.value.orEmpty().length != cvcLength) invalid += CardField.CVC
        if (postalCodeDescriptor.value?.isValid(postalCode.value.orEmpty()) == false) invalid += CardField.POSTAL_CODE
        return invalid
    }

    /** "MM/YY" or "MMYY" of a month not yet past, as (month, four-digit year); null otherwise. */
    private fun parseExpiry(value: String): Pair<Int, Int>? {
        val digits = value.filter(Char::isDigit)
        if (digits.length != 4) return null
        val month = digits.take(2).toInt()
        val year = 2000 + digits.takeLast(2).toInt()
        if (month !in 1..12) return null
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return if (year > currentYear || (year == currentYear && month >= currentMonth)) month to year else null
    }

    private fun passesLuhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { index, char ->
            var digit = char - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    private fun DomainCreditCardBrand.toPaymentMethodType(): DomainPaymentMethodType = when (this) {
        DomainCreditCardBrand.VISA -> DomainPaymentMethodType.VISA
        DomainCreditCardBrand.MASTERCARD -> DomainPaymentMethodType.MASTERCARD
        DomainCreditCardBrand.AMEX -> DomainPaymentMethodType.AMEX
        DomainCreditCardBrand.DINERS -> DomainPaymentMethodType.DINERS
        DomainCreditCardBrand.DISCOVER -> DomainPaymentMethodType.DISCOVER
        DomainCreditCardBrand.JCB -> DomainPaymentMethodType.JCB
        DomainCreditCardBrand.UNION_PAY -> DomainPaymentMethodType.UNION_PAY
        DomainCreditCardBrand.UNKNOWN -> DomainPaymentMethodType.UNKNOWN
    }

    enum class CardField { NAME, NUMBER, EXPIRY, CVC, POSTAL_CODE }

    private companion object {
        const val MIN_CARD_DIGITS = 12
        const val MAX_CARD_DIGITS = 19
    }
}
