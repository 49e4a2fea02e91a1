/*
 * Runs a delivery-order form: it loads addresses, name, order id, payment method, scheduled date
 * and fare into Compose state and LiveData. On confirm it checks the required fields and submits
 * the order through the delivery creator. load() fills the form on the IO dispatcher, and
 * refresh() reloads only the payment method. Confirming takes the path requestCreateDelivery, then
 * fetchFare, then GeoTimeHelper.submit, then PrepareDeliveryRequestCoroutine, and submitDelivery
 * turns each DeliveryRequestResult into dialog, analytics and navigation effects. The private
 * fields hold the shared state behind the payment summary, and scheduledDate picks which analytics
 * event variant is sent.
 */
package delivery3

import address.AddressProvider
import analytics.events.DeliveryFormPrebookConfirmationFailedEvent
import analytics.events.DeliveryFormPrebookConfirmationSelectedEvent
import analytics.events.DeliveryFormPrebookConfirmationSucceededEvent
import analytics.events.DeliveryFormPrebookFailedFallbackEvent
import analytics.events.DeliveryFormPrebookSelectedFallbackEvent
import analytics.events.DeliveryFormPrebookSucceededFallbackEvent
import analytics.events.DeliveryFormViewedEvent
import app.analytics.AnalyticsDataSource as AnalyticsTracker
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppDrawable
import app.ui.getAppString
import app.ui.getSmallCardIconRes
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.belronex.core.domain.model.address.DomainAddress
import com.sixfiveninetaxis.passengerapp.R
import app.event.Event
import helper.GeoTimeHelper
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.format.DateFormatter
import deliverycreation.DeliveryCreator
import delivery.SaveCurrentDeliveryInfoUseCase
import deliveryresult.DeliveryRequestResult
import app.model.DeliveryScheduleModel
import app.di3.BookingCapacityDispatchError
import app.di3.BookingDateValidationError
import app.di3.DeliveryCountValidationState
import app.di3.DuplicatedPrebookErrorState
import app.di3.GenericDialogErrorEvent
import app.di3.NoCoverageDispatchError
import dispatch.DispatcherRunner
import org.threeten.bp.ZonedDateTime
import fare.FareProvider
import app.fare.FareFormatter
import fare.FareType
import flags.FlagSource
import icon.IconModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import app.offer.OfferFetcher
import payment.PaymentMethodProvider
import app.payment.methods.PaymentMethodItemModel
import payment.PaymentMethodValidator
import profile.NameProvider
import result.ActionResult
import app.result.Result
import schedule.ScheduledDateProvider

/**
 * The caller supplies the navigation callbacks. onAuthRequired and onClose are suspend functions,
 * so they are only invoked from inside coroutines (submitDelivery, and the coroutine launched by
 * requestDismiss).
 */
class DeliveryOrderViewModelImpl(
    application: Application,
    internal val deliveryRepository: OfferFetcher,
    private val addressProvider: AddressProvider,
    private val nameProvider: NameProvider,
    private val fareProvider: FareProvider,
    private val paymentMethodProvider: PaymentMethodProvider,
    internal val paymentMethodValidator: PaymentMethodValidator,
    internal val tripRepository: SaveCurrentDeliveryInfoUseCase,
    private val deliveryCreator: DeliveryCreator,
    private val analyticsTracker: AnalyticsTracker,
    private val scheduledDateProvider: ScheduledDateProvider,
    private val schedulingAvailability: FlagSource<Boolean>,
    internal val loader: DispatcherRunner,
    private val fareFormatter: FareFormatter,
    private val dateFormatter: DateFormatter,
    private val onEditPickupAddress: () -> Unit,
    private val onEditDeliveryAddress: () -> Unit,
    private val onScheduleClick: () -> Unit,
    private val onDeliveryCreated: (String, String) -> Unit,
    private val onAuthRequired: suspend () -> Unit,
    internal val onSelectPaymentMethod: () -> Unit,
    internal val onClose: suspend () -> Unit
) : ViewModelBase(application), DeliveryOrderViewModel {

    //region Fields
    internal var pendingJob: Job? = null
    /**
     * Set by updateAddress and cleared by resetState. load() reads pickup and destination together
     * to decide whether the fare is fetched.
     */
    private var pickupAddressValue: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null
    /**
     * Holds a method only when the provider fetch succeeded and the validator returned
     * ActionResult.Success; otherwise updatePaymentInfo stores null here.
     */
    internal var paymentMethod: DomainPaymentMethod? = null
    /**
     * The last summary built by updatePaymentSummary. requestCreateDelivery invokes its onClick
     * when no payment method is set, and does nothing while this is null.
     */
    private var paymentSummary: PaymentMethodItemModel? = null
    /**
     * When null, analytics use the Confirmation events; otherwise they use the Fallback variants.
     * resetState leaves it set.
     */
    private var scheduledDate: ZonedDateTime? = null
    /**
     * A fare-type label followed by a space and the formatted fare. When present, the summary
     * shows it as the main text.
     */
    private var fareText: String? = null
    //endregion

    //region UI State

    private val toolbarState: MutableLiveData<ToolbarModel> = MutableLiveData<ToolbarModel>().apply {
        // The toolbar back icon routes to requestDismiss, so leaving the screen also clears the
        // form state.
        value = ToolbarModel(
            title = getAppString(R.string.delivery_form_title),
            toolbarNavigationIconModel = IconModel(
                drawableRes = R.drawable.ic_arrow_left,
                onClick = ::requestDismiss)
        )
    }
    /**
     * These are var because resetState swaps in new state objects. The overriding getters read the
     * field on each access, so callers get the current instance.
     */
    private var pickupFieldState = mutableStateOf(InputFieldModel())
    private var destinationFieldState = mutableStateOf(InputFieldModel())
    /**
     * resetState never replaces the order id and name states, so their values survive a reset.
     */
    internal var orderIdFieldState = mutableStateOf(InputFieldModel())
    internal var nameFieldState = mutableStateOf(InputFieldModel())
    private val offerState = MutableLiveData<PaymentMethodItemModel?>()
    private val scheduleState = MutableLiveData<DeliveryScheduleModel?>()
    /**
     * submitDelivery toggles isLoading on this model around the create call.
     */
    private val confirmButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(title = getAppString(R.string.delivery_form_confirmation_link),
            onClick = ::requestCreateDelivery)
    }

    /**
     * Carries a one-shot completion event, posted only for the Success and AuthRequired results.
     */
    private val eventState = MutableLiveData<Event<DeliveryFormCompleted>>()

    override val deliveryAddress: MutableLiveData<ToolbarModel>
        get() = toolbarState

    override val pickupAddress: MutableLiveData<PrimaryButtonModel>
        get() = confirmButtonState

    /**
     * Sends the selection event before validation, so it is logged even when fields are empty.
     */
    private fun requestCreateDelivery() {
        val event = if (scheduledDate == null) DeliveryFormPrebookConfirmationSelectedEvent else DeliveryFormPrebookSelectedFallbackEvent
        dispatch(loader, event)
        // A null value becomes "" through orEmpty. For example, "" gives true, takeIf keeps it and
        // the inline message is returned, while "5 Hill Rd" gives false, takeIf yields null and
        // there is no error. The order id is not checked.
        val pickupError =
            pickupFieldState.value.value.orEmpty().isNullOrEmpty().takeIf { it }
                ?.let { getAppString(R.string.delivery_form_inline_error_message) }
        val destinationError =
            destinationFieldState.value.value.orEmpty().isNullOrEmpty().takeIf { it }
                ?.let { getAppString(R.string.delivery_form_inline_error_message) }
        val nameError =
            nameFieldState.value.value.orEmpty().isNullOrEmpty().takeIf { it }
                ?.let { getAppString(R.string.delivery_form_inline_error_message) }
        // The error text is written on every attempt, so a field the user has filled loses its
        // earlier error.
        pickupFieldState.value = pickupFieldState.value.copy(errorText = pickupError)
        destinationFieldState.value = destinationFieldState.value.copy(errorText = destinationError)
        nameFieldState.value = nameFieldState.value.copy(errorText = nameError)
        if (pickupError == null && destinationError == null && nameError == null) {
            // All three fields passed. Without a payment method, the summary's click handler runs
            // instead of submitting.
            if (paymentMethod == null) {
                paymentSummary?.onClick?.invoke()
            } else {
                // Submission goes through fetchFare, which saves the delivery info and then runs
                // submitDelivery from the route callback.
                viewModelScope.launch(Dispatchers.IO) {
                    fetchFare()
                }
            }
        }
    }

    private fun requestEditPickupAddress() {
        onEditPickupAddress()
    }

    private fun requestEditDeliveryAddress() {
        onEditDeliveryAddress()
    }

    /**
     * Called from an IO coroutine, so state changes go through postValue rather than direct
     * assignment.
     */
    internal suspend fun submitDelivery() {
        confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = true))
        val result = deliveryCreator.create()
        // Cleared once the create call returns, before the result is handled.
        pendingJob = null
        when (result) {
            is DeliveryRequestResult.Success -> {
                // Success and AuthRequired both post the completion event, reset the form and log
                // success. trackSucceeded still sees scheduledDate because resetState does not
                // clear it.
                eventState.postValue(Event(DeliveryFormCompleted))
                resetState()
                trackSucceeded()
                onDeliveryCreated(result.deliveryId, result.ticket)
            }
            is DeliveryRequestResult.AuthRequired -> {
                eventState.postValue(Event(DeliveryFormCompleted))
                resetState()
                trackSucceeded()
                onAuthRequired.invoke()
            }
            is DeliveryRequestResult.CountValidationError -> {
                // Count errors, date errors and the fallback branch log a failure event.
                // NoCoverage, CapacityError and DuplicatedPrebook only post a dialog, and Ignored
                // posts nothing.
                dialogEvent.postValue(
                    Event(
                        DeliveryCountValidationState(
                            positiveButtonClicked = ErrorDismissedRef(this@DeliveryOrderViewModelImpl),
                            negativeButtonClicked = ErrorDismissedAltRef(this@DeliveryOrderViewModelImpl)
                        )
                    )
                )
                showError()
            }
            is DeliveryRequestResult.DateValidationError -> {
                dialogEvent.postValue(
                    Event(
                        BookingDateValidationError(
                            onShownCallback = BookingValidationErrorShownRef(this@DeliveryOrderViewModelImpl)
                        )
                    )
                )
                showError()
            }
            is DeliveryRequestResult.NoCoverage -> {
                // Only this dialog and the date dialog receive a callback object for when they are
                // shown.
                val eventAction = NoCoverageDispatchError(
                    onShownCallback = BookingValidationErrorAction(this@DeliveryOrderViewModelImpl)
                )
                dialogEvent.postValue(
                    Event(
                        eventAction
                    )
                )
            }
            is DeliveryRequestResult.CapacityError -> {
                dialogEvent.postValue(
                    Event(
                        BookingCapacityDispatchError
                    )
                )
            }
            is DeliveryRequestResult.DuplicatedPrebook -> {
                dialogEvent.postValue(
                    Event(
                        DuplicatedPrebookErrorState
                    )
                )
            }
            is DeliveryRequestResult.Ignored -> {
                // do nothing
            }
            else -> {
                dialogEvent.postValue(
                    Event(GenericDialogErrorEvent())
                )
                showError()
            }
        }
        // Runs after every branch, including Ignored, so the button leaves its loading state
        // whatever the result.
        confirmButtonState.postValue(confirmButtonState.value?.copy(isLoading = false))
    }

    /** The count dialog's buttons both close it; the form stays as it was. */
    internal fun onErrorDismissed() {
        resetErrorState()
    }

    private fun trackSucceeded() {
        // For example, a null scheduledDate logs DeliveryFormPrebookConfirmationSucceededEvent,
        // and any set date logs the Fallback variant.
        val event = if (scheduledDate == null) DeliveryFormPrebookConfirmationSucceededEvent else DeliveryFormPrebookSucceededFallbackEvent
        dispatch(loader, event)
    }

    private fun showError() {
        val event = if (scheduledDate == null) DeliveryFormPrebookConfirmationFailedEvent else DeliveryFormPrebookFailedFallbackEvent
        dispatch(loader, event)
    }

    override val paymentMethods: MutableLiveData<DeliveryScheduleModel?>
        get() = scheduleState

    override val offer: MutableLiveData<PaymentMethodItemModel?>
        get() = offerState

    /**
     * The date is stored first, so the analytics chosen later match what the schedule button
     * shows.
     */
    private suspend fun updateSchedule(date: ZonedDateTime?) {
        scheduledDate = date
        val schedulingEnabled = schedulingAvailability.get()
        val scheduledDateText = date?.let { dateFormatter.format2(date) }
        // For example, a null date gives the schedule title and a null date text, while a set date
        // gives the reset title and formatted text. Either way the click goes to onScheduleClick.
        val scheduleButton = PrimaryButtonModel(
            title = getAppString(
                if (date !=
                    null
                ) R.string.scheduled_delivery_reset_button else R.string.schedule_delivery_button
            ),
            onClick = { onScheduleClick() }
        )
        scheduleState.postValue(DeliveryScheduleModel(schedulingEnabled, scheduledDateText, scheduleButton))
    }

    override fun requestDismiss() {
        // The reset runs at once on the caller's thread. onClose is suspend, so it runs in a
        // launched IO coroutine.
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            onClose()
        }
    }

    override val navigation: MutableState<InputFieldModel>
        get() = pickupFieldState

    override val loading: MutableState<InputFieldModel>
        get() = destinationFieldState

    override val dateSelector: MutableState<InputFieldModel>
        get() = orderIdFieldState

    override val errorDialog: MutableState<InputFieldModel>
        get() = nameFieldState

    /**
     * Clears addresses, payment method, summary and fare, and blanks the pickup and destination
     * fields. The order id, name, scheduled date, toolbar and confirm button are left as they are.
     */
    private fun resetState() {
        paymentSummary = null
        pickupAddressValue = null
        destinationAddress = null
        paymentMethod = null
        fareText = null
        pickupFieldState = mutableStateOf(InputFieldModel())
        destinationFieldState = mutableStateOf(InputFieldModel())
        offerState.postValue(null)
    }
    //endregion

    //region Fetching data

    fun load() {
        setLoadingState(2)

        viewModelScope.launch(Dispatchers.IO) {
            // This is computed before loadForm refetches the addresses, so it reflects the
            // previous state. The first load, or a load after resetState, has both null and
            // fetches the fare; later loads skip it.
            val isEmpty = pickupAddressValue == null && destinationAddress == null
            loadForm(isEmpty)
            setLoadingState(LoadState.Loaded)
        }
    }

    internal suspend fun loadForm(isEmpty: Boolean) {
        updateAddress()
        // The order id field is built only while it is empty, so a typed id is kept across loads.
        if (orderIdFieldState.value.value.isNullOrEmpty()) {
            orderIdFieldState.value = InputFieldModel(
                title = getAppString(R.string.delivery_form_orderid_title),
                value = "",
                hint = getAppString(R.string.delivery_form_orderid_input),
                onValueChange = { setOrderId(it) },
                onClear = { setOrderId("") }
            )
        }
        // updatePaymentInfo runs before updateFare so that the summary built at the end of
        // updateFare already has the payment method. updateDate starts its own coroutine and is
        // not awaited, so the schedule may post after the Loaded state.
        updateName()
        updatePaymentInfo()
        updateDate()
        if (isEmpty) updateFare()
    }

    internal suspend fun updateAddress() {
        val result = addressProvider.fetchAddresses()
        // On any non-success result, the stored addresses and both field states are left
        // unchanged.
        if (result is Result.Success) {
            pickupAddressValue = result.value.pickup
            destinationAddress = result.value.destination
            pickupFieldState.value = InputFieldModel(
                title = getAppString(R.string.delivery_form_pickup_title),
                value = (result.value.pickup)?.description.orEmpty(),
                hint = getAppString(R.string.delivery_form_pickup_input),
                onClick = ::requestEditPickupAddress
            )
            destinationFieldState.value = InputFieldModel(
                title = getAppString(R.string.delivery_form_destination_title),
                value = (result.value.destination)?.description.orEmpty(),
                hint = getAppString(R.string.delivery_form_destination_input),
                onClick = ::requestEditDeliveryAddress
            )
        }
    }

    private suspend fun updateName() {
        // An already filled name is kept and the provider is not asked again. If the fetch fails,
        // the field stays as it was.
        if (nameFieldState.value.value.orEmpty().isNullOrEmpty().not()) {
            return
        }

        val result = nameProvider.fetchName()

        if (result is Result.Success) {
            nameFieldState.value = InputFieldModel(title = getAppString(R.string.delivery_form_name_title),
                value = result.value,
                hint = getAppString(R.string.delivery_form_name_input),
                onValueChange = ::onNameChange,
                onClear = {
                    onNameChange("")
                })
        }
    }

    private fun onNameChange(name: String) {
        // copy keeps the title, hint and callbacks and replaces only the value.
        nameFieldState.value = nameFieldState.value.copy(value = name)
    }

    internal fun setOrderId(id: String) {
        orderIdFieldState.value = orderIdFieldState.value.copy(value = id)
    }

    internal suspend fun fetchFare() {
        // The two callback arguments are ignored. The coroutine reads the view model's own state
        // through the passed this.
        GeoTimeHelper.submit(pickupAddressValue, destinationAddress) { _, _ ->
            PrepareDeliveryRequestCoroutine(this)()
        }
    }

    internal suspend fun updateFare() {
        // fetchFare and this method pass the same stored addresses, which may be null, to
        // GeoTimeHelper.submit.
        GeoTimeHelper.submit(pickupAddressValue, destinationAddress) { _, _ ->
            val fareResultCopy = fareProvider.fetchFare()
            if (fareResultCopy is Result.Success) {
                // For example, a FIXED fare formatted as "12.50" gives the fixed-fare label, a
                // space, then "12.50". A result that is neither Success nor Failure leaves
                // fareText unchanged.
                fareText = when (fareResultCopy.value.type) {
                    FareType.ESTIMATE -> getAppString(R.string.delivery_form_estimated_fare)
                    FareType.FIXED -> getAppString(R.string.delivery_form_fixed_fare)
                    FareType.RANGE -> getAppString(R.string.delivery_form_range_fare)
                } + " " + fareFormatter.format(fareResultCopy.value).fare
            } else if (fareResultCopy is Result.Failure) {
                fareText = null
            }
        }
        // The summary is rebuilt after submit returns, using whatever fareText then holds.
        updatePaymentSummary()
    }

    private fun updateDate() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = scheduledDateProvider.fetchScheduledDate()
            // A result that is neither Success nor Failure posts no schedule model.
            if (result is Result.Success) {
                updateSchedule(result.value)
            } else if (result is Result.Failure) {
                updateSchedule(null)
            }
        }
    }

    internal suspend fun updatePaymentInfo() {
        var newPaymentMethod: DomainPaymentMethod? = null
        val result =
            paymentMethodProvider.fetchPaymentMethod()
        // A failed fetch or a failed validation leaves newPaymentMethod null. A method chosen
        // earlier is then dropped rather than kept.
        if (result is Result.Success) {
            val paymentMethodResult = paymentMethodValidator.validate(result.value)
            if (paymentMethodResult is ActionResult.Success) newPaymentMethod = result.value
        }
        paymentMethod = newPaymentMethod
        updatePaymentSummary()
    }

    private fun updatePaymentSummary() {
        // There are three cases. With no method, it shows the select prompt, the unknown-card
        // icon, no subtitle and no content description. With a method but no fare, it shows the
        // method text. With both, the fare is the main text and the method is the subtitle.
        paymentSummary = PaymentMethodItemModel(
            text = if (paymentMethod == null) getAppString(R.string.booking_screen_button_selectPaymentMethod) else {
                fareText ?: paymentMethod!!.getDisplayText(getApplication<Application>()).orEmpty()
            },
            subtitle = if (fareText != null && paymentMethod != null) {
                paymentMethod!!.getDisplayText(getApplication<Application>())
            } else null,
            icon = if (paymentMethod == null) R.drawable.ic_card_unknown_small else getSmallCardIconRes(
                paymentMethod!!.paymentMethodType
            ),
            iconDrawable = getAppDrawable(
                if (paymentMethod != null) getSmallCardIconRes(paymentMethod!!.paymentMethodType) else R.drawable.ic_card_unknown_small
            ),
            contentDescription = paymentMethod?.let { it.getContentDescription(getApplication<Application>()) },
            onClick = PaymentMethodSelectedRef(this@DeliveryOrderViewModelImpl)
        )
        // The same model is kept in paymentSummary for requestCreateDelivery to use.
        offerState.postValue(paymentSummary)
    }
    //endregion

    //region Lifecycle

    override fun refresh() {
        // Addresses and fare are not reloaded here. The rebuilt summary reuses the current
        // fareText.
        dispatch(loader, DeliveryFormViewedEvent)
        // The view event is logged on every refresh. Payment info is reloaded on every refresh,
        // so a method chosen on another screen is picked up on return.
        viewModelScope.launch(Dispatchers.IO) { updatePaymentInfo() }
    }
    //endregion
}
