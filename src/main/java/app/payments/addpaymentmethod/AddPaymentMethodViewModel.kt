/*
 * Drives an add-card form: it holds Compose state for six input fields, a toolbar and a save
 * button, and turns the raw entered strings into a CancellationReasonDto. Until resetScreen runs,
 * the field models are empty and the save button does nothing; resetScreen builds every model with
 * handlers bound to this view model, clears retryCount and loads the country list in the
 * background before pre-selecting the first country. buildPaymentMethod parses the strings into
 * the payload, validateFields checks it and writes error text into each field, and
 * waitForPaymentMethodAdded polls paymentMethodRepository for the new id. The selected country,
 * resolved by findSelectedLocale from the country field text, decides the postal-code label, its
 * error wording, the validation form state and the payload's country code.
 */
package app.payments.addpaymentmethod

import address.AddressRepository
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import analytics.events.AddPaymentMethodViewedEvent
import app.payment5.ItemsGateway
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppString
import cardbrand.CreditCardBrandUseCase
import cardformat.CardInfoFormatter
import cardinput.clearInputCreditCardNumber
import com.belronex.core.data.model.payment.DomainCreditCardBrand
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.domain.model.address.DomainAddress
import com.sixfiveninetaxis.passengerapp.R
import app.result.Result
import country.CountryDetailsProvider
import dispatch.DispatcherRunner
import form.ValidationFormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleSource
import payment.CancellationReasonDto
import icon.IconModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import validation.ValidationError
import validation.ValidationResult
import validation.Validator
import java.util.Locale
import java.util.Locale.CANADA
import java.util.Locale.UK
import java.util.Locale.US

/**
 * Subclasses supply the concrete dependencies; of the two host callbacks, only onDismiss is
 * invoked in this class, through onCancel.
 */
abstract class AddPaymentMethodViewModel(
    application: Application,
    val paymentMethodRepository: ItemsGateway,
    val cardInfoFormatter: CardInfoFormatter,
    val addressRepository: AddressRepository,
    val cardBrandResolver: CreditCardBrandUseCase,
    val countryRepository: LocaleSource,
    val paymentMethodValidator: Validator,
    val countryDetailsProvider: CountryDetailsProvider,
    val networkStatus: DispatcherRunner,
    val onSuccess: () -> Unit,
    val onDismiss: () -> Unit,
) : ViewModelBase(application) {

    /**
     * Each field is a Compose MutableState, and updates replace the whole InputFieldModel, either
     * through copy or with a fresh instance, so observers see a new value.
     */
    var nameFieldState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    var cardNumberFieldState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    var expiryFieldState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    var cvcFieldState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    var countryFieldState = mutableStateOf(InputFieldModel())
    var postCodeFieldState = mutableStateOf(InputFieldModel())

    /**
     * Starts with an empty title and a no-op click so the screen can render before resetScreen
     * installs the real save action.
     */
    val saveButtonState: MutableState<PrimaryButtonModel> =
        mutableStateOf(
            PrimaryButtonModel(
                title = "",
                onClick = {}
            )
        )

    val screenState: MutableState<ToolbarModel> = mutableStateOf(ToolbarModel())

    /**
     * buildPaymentMethod reads these raw strings exactly as they stand when it is called.
     */
    var cardholderName = ""
    var cardNumber = ""
    var expiryDate = ""
    var cvc = ""
    var postCode = ""
    var addressLine = ""
    var paymentMethod: CancellationReasonDto? = null
    /**
     * Counts fetch attempts in waitForPaymentMethodAdded; it persists between calls, and only
     * resetScreen sets it back to 0.
     */
    var retryCount = 0
    /**
     * Display name of the first loaded locale; selectDefaultCountry copies it into the country
     * field, and orEmpty turns null into an empty field.
     */
    var countryName: String? = null
    /**
     * Loaded locales, replaced on the main thread; findSelectedLocale searches this list.
     */
    val countries = mutableListOf<Locale>()

    fun onCancel() {
        onDismiss()
    }

    /**
     * Runs four synchronous validator checks and one async check on the given payload, maps each
     * failure to a localized message, writes all six messages into their field models and returns
     * true only when all six are null. Writing null on success is what clears an error left by an
     * earlier call.
     */
    suspend fun validateFields(paymentMethod: CancellationReasonDto): Boolean {
        // Each result picks its message by type alone: Invalid gives the string and Valid gives
        // null; here the card-number error comes from validateNotes, the expiry error from
        // validatePickupAddress, the cvc error from validateDropoffAddress and the name error from
        // validateStopAddress.
        val cardNumberErrorMessage =
            when (paymentMethodValidator.validateNotes(paymentMethod)) {
                is ValidationResult.Invalid -> getAppString(R.string.payment_method_add_card_invalid_card_number)
                is ValidationResult.Valid -> null
            }

        val expiryDateErrorMessage =
            when (paymentMethodValidator.validatePickupAddress(paymentMethod)) {
                is ValidationResult.Invalid -> getAppString(R.string.payment_method_add_card_invalid_expiry_date)
                is ValidationResult.Valid -> null
            }

        val cvcErrorMessage =
            when (paymentMethodValidator.validateDropoffAddress(paymentMethod)) {
                is ValidationResult.Invalid -> getAppString(R.string.payment_method_add_card_invalid_cvc)
                is ValidationResult.Valid -> null
            }

        val nameErrorMessage =
            when (paymentMethodValidator.validateStopAddress(paymentMethod)) {
                is ValidationResult.Invalid -> getAppString(R.string.payment_method_add_card_invalid_name)
                is ValidationResult.Valid -> null
            }

        val selectedLocale = findSelectedLocale()
        // Without a matched country, the async check gets a default ValidationFormState instead of
        // one resolved for that country.
        val formState =
            selectedLocale?.let { countryDetailsProvider.resolveFormState(it) } ?: ValidationFormState()
        val asyncResult = paymentMethodValidator.validateAsync(paymentMethod, formState)
        // Only the postal-code and country errors are read from the async result; any other errors
        // it lists leave every message null.
        val invalidErrors = (asyncResult as? ValidationResult.Invalid)?.errors

        val postCodeMessage =
            if (invalidErrors?.contains(ValidationError.POSTAL_CODE_VALIDATION_ERROR) == true) {
                // Example: a country field matching Locale UK gives code GB and the postcode
                // message, US gives the zip message, and Canada or any other or unmatched country
                // gets the combined zip/postal message.
                findSelectedLocale()?.country?.let { code ->
                    when (code) {
                        UK.country -> getAppString(R.string.payment_method_add_card_address_postcode_invalid)
                        US.country -> getAppString(R.string.payment_method_add_card_address_zip_invalid)
                        CANADA.country -> getAppString(R.string.payment_method_add_card_address_zip_postal_invalid)
                        else -> getAppString(R.string.payment_method_add_card_address_zip_postal_invalid)
                    }
                } ?: getAppString(R.string.payment_method_add_card_address_zip_postal_invalid)
            } else {
                null
            }

        val countryMessage =
            if (invalidErrors?.contains(ValidationError.COUNTRY_VALIDATION_ERROR) == true) {
                getAppString(R.string.payment_method_add_card_invalid_country)
            } else {
                null
            }

        // All six fields are written together, only after every check has run.
        cardNumberFieldState.value = cardNumberFieldState.value.copy(errorText = cardNumberErrorMessage)
        expiryFieldState.value = expiryFieldState.value.copy(errorText = expiryDateErrorMessage)
        cvcFieldState.value = cvcFieldState.value.copy(errorText = cvcErrorMessage)
        nameFieldState.value = nameFieldState.value.copy(errorText = nameErrorMessage)
        postCodeFieldState.value = postCodeFieldState.value.copy(errorText = postCodeMessage)
        countryFieldState.value = countryFieldState.value.copy(errorText = countryMessage)

        return listOf(
            nameErrorMessage,
            cardNumberErrorMessage,
            expiryDateErrorMessage,
            cvcErrorMessage,
            postCodeMessage,
            countryMessage
        ).all { it == null }
    }

    // Polls the saved payment methods until the given one shows up, at most twice.
    suspend fun waitForPaymentMethodAdded(paymentMethodId: String) {
        // A successful fetch that contains the id exits at once without counting; a miss or a
        // failed fetch both count as an attempt. Example: a miss then a hit leaves retryCount at
        // 1; two misses leave it at 2, after which later calls return without fetching until
        // resetScreen runs.
        while (retryCount < 2) {
            val result = paymentMethodRepository.fetchPaymentMethods()
            if (result is Result.Success) {
                val contains = result.value.any { it.id == paymentMethodId }
                if (contains) {
                    break
                }
            }
            retryCount++
            if (retryCount >= 2) {
                break
            }
        }
    }

    /**
     * Parses the raw form strings into the payload. Example: expiryDate 0827 gives month 8 and
     * year 2027; 827 or 08/27 is not four characters long, so both are null, and a non-digit pair
     * gives null through toIntOrNull.
     */
    fun buildPaymentMethod(): CancellationReasonDto {
        val formattedNumber = clearInputCreditCardNumber(cardNumber)
        val expiryMonth =
            if (expiryDate.length == 4) {
                expiryDate.substring(0, 2).toIntOrNull()
            } else {
                null
            }
        val expiryYear =
            if (expiryDate.length == 4) {
                expiryDate.substring(2, 4).toIntOrNull()?.plus(2000)
            } else {
                null
            }

        // The brand is resolved from the cleaned number, and any brand without a branch here
        // becomes UNKNOWN rather than failing.
        val brand = cardBrandResolver.resolve(formattedNumber)
        val type = when (brand) {
            DomainCreditCardBrand.VISA -> DomainPaymentMethodType.VISA
            DomainCreditCardBrand.MASTERCARD -> DomainPaymentMethodType.MASTERCARD
            DomainCreditCardBrand.AMEX -> DomainPaymentMethodType.AMEX
            DomainCreditCardBrand.DINERS -> DomainPaymentMethodType.DINERS
            DomainCreditCardBrand.DISCOVER -> DomainPaymentMethodType.DISCOVER
            DomainCreditCardBrand.JCB -> DomainPaymentMethodType.JCB
            else -> DomainPaymentMethodType.UNKNOWN
        }

        // cvc and cardholderName pass through unchanged, and countryCode is null when the country
        // field matches no loaded locale.
        return CancellationReasonDto(
            number = formattedNumber,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            cvc = cvc,
            cardType = type,
            holderName = cardholderName,
            address = DomainAddress(
                countryCode = findSelectedLocale()?.country,
                zip = postCode
            )
        )
    }

    /**
     * Compares the country field text with each locale's displayCountry, ignoring case, and
     * returns the first hit; the result is null when the field is null, the list is empty or
     * nothing matches.
     */
    fun findSelectedLocale(): Locale? =
        countryFieldState.value.value
            ?.let { name ->
                countries.firstOrNull { it.displayCountry.equals(name, true) }
            }

    /**
     * UK, US and Canada each get their own label; any other or unmatched country gets the combined
     * zip/postal label.
     */
    fun getPostalCodeLabel(): String =
        findSelectedLocale()?.country
            ?.let { code ->
                when (code) {
                    UK.country -> getAppString(R.string.payment_method_add_card_address_label_postcode)
                    US.country -> getAppString(R.string.payment_method_add_card_address_label_zip_code)
                    CANADA.country -> getAppString(R.string.payment_method_add_card_address_label_postal_code)
                    else -> getAppString(R.string.payment_method_add_card_address_label_zip_postal_code)
                }
            }
            ?: getAppString(R.string.payment_method_add_card_address_label_zip_postal_code)

    /**
     * Rebuilds every screen model from scratch with handlers bound to this instance and an empty
     * value in each field, then starts the country load; subclasses may override it.
     */
    open fun resetScreen() {
        retryCount = 0
        screenState.value =
            ToolbarModel(
                title = getAppString(R.string.add_card_screen_title),
                subtitle = getAppString(R.string.add_card_screen_subtitle),
                toolbarNavigationIconModel = IconModel(drawableRes = R.drawable.ic_arrow_left, onClick = DismissClickReference(this))
            )

        // Only the card-number field starts focused.
        cardNumberFieldState.value =
            InputFieldModel(
                title = getAppString(R.string.payment_method_add_card_number_placeholder),
                value = "",
                hint = getAppString(R.string.payment_method_add_card_number_placeholder),
                isFocused = true,
                onValueChange = CreditCardNumberChangeReference(this)
            )
        expiryFieldState.value =
            InputFieldModel(
                title = getAppString(R.string.payment_method_add_card_expiration_date_placeholder),
                value = "",
                hint = getAppString(R.string.payment_method_add_card_expiration_date_placeholder),
                isFocused = false,
                onValueChange = ExpirationChangeReference(this)
            )
        cvcFieldState.value =
            InputFieldModel(
                title = getAppString(R.string.payment_method_add_card_cvc_placeholder),
                value = "",
                hint = getAppString(R.string.payment_method_add_card_cvc_placeholder),
                isFocused = false,
                onValueChange = CvcChangeReference(this)
            )
        nameFieldState.value =
            InputFieldModel(
                title = getAppString(R.string.payment_method_add_card_name_placeholder),
                value = "",
                hint = getAppString(R.string.payment_method_add_card_name_placeholder),
                isFocused = false,
                onValueChange = NameChangeReference(this)
            )
        // Title and hint both come from getPostalCodeLabel, which reads the country field as it
        // stands at this point.
        postCodeFieldState.value =
            InputFieldModel(
                title = getPostalCodeLabel(),
                value = "",
                hint = getPostalCodeLabel(),
                isFocused = false,
                onValueChange = PostalCodeChangeReference(this)
            )
        countryFieldState.value =
            InputFieldModel(
                title = getAppString(R.string.payment_method_add_card_country_placeholder),
                value = "",
                hint = getAppString(R.string.payment_method_add_card_country_placeholder),
                isFocused = false,
                onValueChange = CountryChangeReference(this),
                onFocusChange = CountryFocusChangeReference(this)
            )
        saveButtonState.value =
            PrimaryButtonModel(
                title = getAppString(R.string.payments_screen_button_save),
                onClick = SaveCardClickReference(this)
            )
        // Locales load on the IO dispatcher and the list is cleared and refilled in one block on
        // Main, so main-thread readers never see it half filled; countryName then takes the first
        // entry's display name.
        viewModelScope
            .launch(Dispatchers.IO) {
                val result = countryRepository.loadLocales()
                if (result is Result.Success) {
                    withContext(Dispatchers.Main) {
                        countries.clear()
                        countries.addAll(result.value)
                        countryName = countries.elementAt(0).displayCountry
                    }
                }
            }.invokeOnCompletion {
                // Runs whether loading the countries succeeded or not.
                viewModelScope.launch(Dispatchers.Main) {
                    // If the load failed, countryName keeps its earlier value, null on a first
                    // run, so the field ends up empty.
                    selectDefaultCountry()
                }
            }
        // Runs before the country load completes, so the country field is filled in later.
        showStep(0)
    }

    /**
     * Launches its own coroutine on Main, so the field update is queued as a separate dispatch
     * even when the caller is already on Main.
     */
    private fun selectDefaultCountry() {
        viewModelScope.launch(Dispatchers.Main) {
            // Pre-selects the first loaded country in the country field.
            countryFieldState.value = countryFieldState.value.copy(value = countryName.orEmpty())
        }
    }

    /**
     * Each refresh dispatches AddPaymentMethodViewedEvent through networkStatus with the dispatch
     * helper.
     */
    override fun refresh() {
        dispatch(networkStatus, AddPaymentMethodViewedEvent)
    }
}
