/*
 * Drives the screen that finalizes a paired ride booking. It loads the address, fare offer and
 * default payment method on separate IO coroutines and posts each result to its own LiveData for
 * the screen to observe. It then sends one booking request at a time and routes the outcome to the
 * constructor callbacks. The plain fields (addresses, the kept payment method, the last fare, the
 * running request job) are shared between those coroutines. resetState clears most of them after a
 * confirmed booking or a confirmed dismissal.
 */
package pairing.finalization

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.belronex.core.domain.model.address.DomainAddress
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.address.AddressFetcher
import dispatch.DispatcherRunner
import analytics.events.PairPayDismissPromptCancelSelectedEvent
import analytics.events.PairPayDismissPromptViewedEvent
import analytics.events.PairPayOfferConfirmFailedEvent
import analytics.events.PairPayOfferConfirmSucceededEvent
import analytics.events.PairPayOfferScreenViewedEvent
import app.booking.BookingRepository
import app.booking.request.BookingResultRequester
import app.booking.result.BookingResult
import account.CurrentAccountRepository
import options.DeviceInfo
import app.di3.DialogEvent
import app.di3.EmptyLoadingState
import app.di3.PairPayOfferInputHint
import app.di3.PairingConfirmDismissEvent
import app.di3.PairingServiceErrorEvent
import app.event.Event
import fare.FareType
import app.fare.FareFormatter
import app.fare2.FareViewModel
import app.fare2.InlineErrorViewModel
import app.domain.fare.FareUseCase
import app.payment.methods.PaymentMethodItemModel
import app.payment.fetching.PaymentMethodFetcher
import app.payment.selection.PaymentMethodSelector
import app.result.Result
import result.ActionResult
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppDrawable
import app.ui.getAppString
import app.ui.getSmallCardIconRes

/**
 * The function parameters carry navigation and booking outcomes out of the view model; the suspend
 * ones run on whichever IO coroutine reaches them.
 */
class PairingFinalizationViewModelImpl(
    application: Application,
    val pairingRepository: BookingRepository,
    private val addressFetcher: AddressFetcher,
    @JvmField val eventDispatcher: DispatcherRunner,
    private val fareOfferFetcher: FareUseCase,
    private val fareCalculator: FareFormatter,
    @JvmField val onRetry: () -> Unit,
    private val paymentMethodFetcher: PaymentMethodFetcher,
    val paymentMethodUpdater: PaymentMethodSelector,
    val onContinue: () -> Unit,
    private val bookingRequester: BookingResultRequester,
    val cardVerifier: CurrentAccountRepository,
    private val goToPaymentAuthorization: (String?, String?) -> Unit,
    private val onCancelled: () -> Unit,
    private val onSubmit: suspend () -> Unit,
    val onCancelBooking: suspend () -> Unit,
    val onRetryPayment: suspend () -> Unit,
) : ViewModelBase(application), PairingDriverDetailsSource {

    /**
     * Holds the running booking request, not a fare fetch. sendBookingRequest only starts one
     * while this is null, and requestBooking clears it once the request returns, so repeated taps
     * during a pending request start nothing.
     */
    private var loadFareOffer: Job? = null
    /**
     * Null means no payment method is kept; refresh refetches in that case, and
     * onPaymentMethodSelected sets it back to null.
     */
    @JvmField var loadPaymentMethod: DomainPaymentMethod? = null
    val titleText: MutableLiveData<String> = MutableLiveData()
    private val subtitleState: MutableLiveData<String> = MutableLiveData()
    private val buttonEnabledState: MutableLiveData<PairingDriverDetailsViewModel> = MutableLiveData()
    @JvmField val bookingProgressState: MutableLiveData<InlineErrorViewModel> = MutableLiveData()
    val navigationEventsState: MutableLiveData<Event<PairingFinalizationClosed>> = MutableLiveData()
    @JvmField var paymentSummary: PaymentMethodItemModel? = null
    private val paymentMethodState: MutableLiveData<PaymentMethodItemModel> = MutableLiveData()
    /**
     * Falls back to the unknown-card icon when the posted item is null, as after resetState.
     */
    private val cardIconImage: LiveData<Drawable?> = paymentMethodState.map { item ->
        getAppDrawable(item?.icon ?: R.drawable.ic_card_unknown_small)
    }
    @JvmField val addressText: MutableLiveData<String> = MutableLiveData()
    /**
     * Each fare fetch builds a new instance and posts it, so observers never see one being
     * changed.
     */
    private var fareState = FareViewModel()
    private val fareOfferState: MutableLiveData<FareViewModel> = MutableLiveData()
    private val bookingRecommendationAlert: MutableLiveData<DeviceInfo> = MutableLiveData()
    private var pickupAddress: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null
    val dismissPromptEvents: MutableLiveData<Event<DialogEvent>> = MutableLiveData()

    override fun getTitle(): MutableLiveData<String> = titleText

    override fun getSubtitle(): MutableLiveData<String> = subtitleState

    override fun getBookingRecommendationAlert(): MutableLiveData<DeviceInfo> = bookingRecommendationAlert

    override fun getButtonEnabledState(): MutableLiveData<PairingDriverDetailsViewModel> = buttonEnabledState

    override fun getFareOffer(): MutableLiveData<FareViewModel> = fareOfferState

    override fun getBookingProgress(): MutableLiveData<InlineErrorViewModel> = bookingProgressState

    override fun showDismissDialog() {
        // The negative button and the cancel callback share one handler, so both log the same
        // cancel-selected event.
        dismissPromptEvents.postValue(Event(PairingConfirmDismissEvent(
            positiveAction = ::onConfirmDismissDialog,
            negativeAction = ::onCancelDismissDialog,
            onShown = ::onConfirmDismissDialogShown,
            onCancel = ::onCancelDismissDialog
        )))
    }

    private fun onConfirmDismissDialog() {
        // State is cleared before the cancel callback is launched, so the screen empties even if
        // that callback takes a while.
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            onCancelBooking()
        }
    }

    private fun onCancelDismissDialog() {
        dispatch(eventDispatcher, PairPayDismissPromptCancelSelectedEvent)
    }

    private fun onConfirmDismissDialogShown() {
        dispatch(eventDispatcher, PairPayDismissPromptViewedEvent)
    }

    override fun getPaymentMethod(): MutableLiveData<PaymentMethodItemModel> = paymentMethodState

    override fun getCardIcon(): LiveData<Drawable?> = cardIconImage

    override fun getAddress(): MutableLiveData<String> = addressText

    /**
     * LiveData values are cleared with postValue, so observers see the nulls later on the main
     * thread, while the plain fields change at once. fareState and the title are left as they are.
     */
    fun resetState() {
        addressText.postValue(null)
        bookingProgressState.postValue(null)
        paymentSummary = null
        loadPaymentMethod = null
        pickupAddress = null
        destinationAddress = null
        paymentMethodState.postValue(null)
    }

    fun fetchAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = addressFetcher.fetch()
            // On failure the addresses and the shown text keep their previous values.
            if (result is Result.Success) {
                pickupAddress = result.value.pickup
                destinationAddress = result.value.dropOff
                addressText.postValue(result.value.dropOff?.description)
            }
        }.invokeOnCompletion {
            viewModelScope.launch(Dispatchers.IO) {
                fetchFareOffer()
            }
        }
    }

    /**
     * The three launches are independent and can finish in any order. When neither address is
     * known, fetchAddress also runs, which causes a second fare fetch after the address arrives.
     */
    override fun initialize() {
        // Title and pay-button text for a business or personal account.
        viewModelScope.launch(Dispatchers.IO) {
            SetupScreenCoroutine(this@PairingFinalizationViewModelImpl).run()
        }
        viewModelScope.launch(Dispatchers.IO) {
            fetchFareOffer()
        }
        viewModelScope.launch(Dispatchers.IO) {
            fetchPaymentMethod()
        }
        if (pickupAddress == null && destinationAddress == null) {
            fetchAddress()
        }
    }

    override fun refresh() {
        // The screen-view event is logged on every call; the payment method is only refetched when
        // none is kept.
        dispatch(eventDispatcher, PairPayOfferScreenViewedEvent)
        if (loadPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
        }
    }

    /** The destination search kept a new destination on the booking: show it and its fare. */
    fun onDestinationSelected() {
        fetchAddress()
    }

    fun sendBookingRequest() {
        if (loadFareOffer == null) {
            loadFareOffer = viewModelScope.launch(Dispatchers.IO) {
                requestBooking()
            }
        }
    }

    suspend fun fetchFareOffer() {
        // The when over FareType chooses the label, for example FIXED gives the fixed-fare string;
        // the formatted amount and its content description come from the formatter.
        when (val result = fareOfferFetcher.getFare()) {
            is Result.Success -> {
                val fare = FareViewModel()
                fare.label = when (result.value.type) {
                    FareType.ESTIMATE -> getAppString(R.string.pair_pay_offer_estimated_fare)
                    FareType.FIXED -> getAppString(R.string.pair_pay_offer_fixed_fare)
                    FareType.RANGE -> getAppString(R.string.pair_pay_offer_range_fare)
                }
                fare.estimatedFare = fareCalculator.format(result.value).fare
                fare.isVisible = true
                fare.contentDescriptor = fareCalculator.format(result.value).contentDescription
                fareState = fare
                fareOfferState.postValue(fare)
            }
            is Result.Failure -> {
                // Keeps the last label and amount but hides them, so a failed fetch never shows a
                // stale fare.
                val fare = fareState.copy(isVisible = false)
                fareState = fare
                fareOfferState.postValue(fare)
            }
        }
    }

    suspend fun fetchPaymentMethod() {
        // A fetched payment method is only kept when the update succeeds
        loadPaymentMethod = when (val result = paymentMethodFetcher.fetch()) {
            is Result.Success -> {
                // The default method is kept only if the selector accepts it. No default, a
                // rejected selection or a failed fetch all leave the field null.
                result.value.defaultPaymentMethod?.takeIf { paymentMethodUpdater.select(it) is ActionResult.Success }
            }
            is Result.Failure -> null
        }
        // With no kept method the summary shows the select-payment-method text and the
        // unknown-card icon. A kept method whose display text is null shows an empty string
        // instead.
        paymentSummary = PaymentMethodItemModel(
            text = loadPaymentMethod?.let { it.getDisplayText(getApplication<Application>()) ?: "" } ?: getAppString(R.string.booking_screen_button_selectPaymentMethod),
            icon = loadPaymentMethod?.paymentMethodType?.let { getSmallCardIconRes(it) } ?: R.drawable.ic_card_unknown_small,
            iconDrawable = getAppDrawable(loadPaymentMethod?.paymentMethodType?.let { getSmallCardIconRes(it) } ?: R.drawable.ic_card_unknown_small),
            contentDescription = loadPaymentMethod?.getContentDescription(getApplication<Application>()),
            // No click action for business solution payment methods
            onClick = if (loadPaymentMethod?.paymentMethodType == DomainPaymentMethodType.BUSINESS_SOLUTION) null else ::onPaymentMethodSelected
        )
        paymentMethodState.postValue(paymentSummary)
    }

    /**
     * Clearing the method before onContinue makes the next refresh fetch the payment method again.
     */
    private fun onPaymentMethodSelected() {
        loadPaymentMethod = null
        onContinue()
    }

    suspend fun requestBooking() {
        // The loading hint is replaced with the empty state once the request returns, whatever its
        // result.
        loadingState.postValue(Event(PairPayOfferInputHint))
        val result = bookingRequester.request()
        loadingState.postValue(Event(EmptyLoadingState))
        // Cleared before the result is handled, so the retry in the error dialog can start a new
        // request through sendBookingRequest.
        loadFareOffer = null
        onRequestBookingResult(result)
    }

    private suspend fun onRequestBookingResult(result: BookingResult) {
        // Only a confirmed booking closes the screen and resets state; an auth requirement or an
        // abort hands off to its callback with the current state kept.
        when (result) {
            is BookingResult.Confirmed -> {
                // The close event is posted before the reset and the submit callback, so the
                // screen is told to close first.
                navigationEventsState.postValue(Event(PairingFinalizationClosed))
                resetState()
                dispatch(eventDispatcher, PairPayOfferConfirmSucceededEvent)
                onSubmit()
            }
            // The card is authorized (3-D Secure) before the paired ride is confirmed.
            is BookingResult.AuthRequired -> goToPaymentAuthorization(result.paymentMethodId, result.clientSecret)
            is BookingResult.Aborted -> onCancelled()
            is BookingResult.Failed -> {
                // Retry from this dialog calls sendBookingRequest again, which proceeds because
                // loadFareOffer is already null.
                dialogEvent.postValue(Event(PairingServiceErrorEvent(::sendBookingRequest)))
                dispatch(eventDispatcher, PairPayOfferConfirmFailedEvent)
            }
        }
    }
}
