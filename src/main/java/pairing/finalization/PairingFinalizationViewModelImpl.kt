package pairing.finalization

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
import app.analytics.tracking.AnalyticsTracker
import app.booking.repository.BookingRepository
import app.booking.request.BookingResultRequester
import app.booking.result.BookingResult
import app.card.CardVerifier
import app.coroutines.viewModelWorkScope
import app.device.DeviceInfo
import app.di3.DialogEvent
import app.di3.EmptyLoadingState
import app.dialogs.FullScreenLoadingState
import app.di3.PairingConfirmDismissEvent
import app.di3.PairingServiceErrorEvent
import app.event.Event
import app.events.createErrorDialogEvent
import fare.FareType
import app.fare.FareFormatter
import app.fare2.FareViewModel
import app.di3.PairPayOfferInputHint
import app.fareoffer.FareOfferFetcher
import app.payment.methods.PaymentMethodItemModel
import app.payment.selected.PaymentMethodFetcher
import app.payment.update.PaymentMethodUpdater
import app.result.DomainResult
import app.result.OperationResult
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppDrawable
import app.ui.getAppString
import app.ui.getSmallCardIconRes

/**
 * Screen state for finalising a pairing. All loading runs on Dispatchers.IO, so every LiveData is
 * updated with postValue rather than setValue.
 */
class PairingFinalizationViewModelImpl(
    application: Application,
    private val pairingRepository: BookingRepository,
    private val addressFetcher: AddressFetcher,
    private val eventDispatcher: DispatcherRunner,
    private val fareOfferFetcher: FareOfferFetcher,
    private val fareCalculator: FareFormatter,
    private val onRetry: () -> Unit,
    private val paymentMethodFetcher: PaymentMethodFetcher,
    private val paymentMethodUpdater: PaymentMethodUpdater,
    private val onContinue: () -> Unit,
    private val bookingRequester: BookingResultRequester,
    private val cardVerifier: CardVerifier,
    private val analyticsTracker: AnalyticsTracker,
    private val onPairingConfirmed: (String, String) -> Unit,
    private val onCancelled: () -> Unit,
    private val onSubmit: suspend () -> Unit,
    private val onCancelBooking: suspend () -> Unit,
    private val onRetryPayment: suspend () -> Unit,
) : ViewModelBase(application), PairingDriverDetailsSource {

    /**
     * Despite its name, this holds the running booking request. It is non-null only while a
     * request is in flight and is used as a guard against launching a second one.
     */
    private var loadFareOffer: Job? = null
    /**
     * Null means no payment method is kept, either because the fetch or update failed or because
     * of resetState. refresh() uses this to decide whether to fetch again.
     */
    private var loadPaymentMethod: DomainPaymentMethod? = null
    private val titleState: MutableLiveData<String> = MutableLiveData()
    private val subtitleState: MutableLiveData<String> = MutableLiveData()
    private val buttonEnabledState: MutableLiveData<ButtonState> = MutableLiveData()
    private val bookingProgressState: MutableLiveData<PairPayOfferInputHint> = MutableLiveData()
    private val navigationEventsState: MutableLiveData<Event<PairingFinalizationClosed>> = MutableLiveData()
    private var paymentSummary: PaymentMethodItemModel? = null
    private val paymentMethodState: MutableLiveData<PaymentMethodItemModel> = MutableLiveData()
    /**
     * After resetState posts null, the item is null and the icon falls back to the unknown-card
     * drawable.
     */
    private val cardIconImage: LiveData<Drawable> = paymentMethodState.map { item ->
        getAppDrawable(item?.paymentMethodSmallIcon ?: R.drawable.ic_card_unknown_small)
    }
    private val addressState: MutableLiveData<String> = MutableLiveData()
    /**
     * One instance is mutated and re-posted on every fare fetch, so observers receive the same
     * object each time.
     */
    private var fareState = FareViewModel()
    private val fareOfferState: MutableLiveData<FareViewModel> = MutableLiveData()
    private val bookingRecommendationAlert: MutableLiveData<DeviceInfo> = MutableLiveData()
    private var pickupAddress: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null
    private val loadingState: MutableLiveData<Event<DialogEvent>> = MutableLiveData()

    override fun getTitle(): MutableLiveData<String> = titleState

    override fun getSubtitle(): MutableLiveData<String> = subtitleState

    override fun getBookingRecommendationAlert(): MutableLiveData<DeviceInfo> = bookingRecommendationAlert

    override fun getButtonEnabledState(): MutableLiveData<ButtonState> = buttonEnabledState

    override fun getFareOffer(): MutableLiveData<FareViewModel> = fareOfferState

    override fun getBookingProgress(): MutableLiveData<PairPayOfferInputHint> = bookingProgressState

    override fun showDismissDialog() {
        // Backing out of the dialog is logged the same way as tapping its negative button.
        loadingState.postValue(Event(PairingConfirmDismissEvent(
            positiveAction = ::onConfirmDismissDialog,
            negativeAction = ::onCancelDismissDialog,
            onShown = ::onConfirmDismissDialogShown,
            onCancel = ::onCancelDismissDialog
        )))
    }

    private fun onConfirmDismissDialog() {
        // Local state is cleared first, then the suspend cancel callback runs off the main thread.
        resetState()
        viewModelWorkScope.launch(Dispatchers.IO) {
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

    override fun getCardIcon(): LiveData<Drawable> = cardIconImage

    override fun getAddress(): MutableLiveData<String> = addressState

    /**
     * Uses postValue so it can be called from IO coroutines. Clearing the addresses makes
     * initialize() fetch them again, and clearing loadPaymentMethod makes refresh() refetch the
     * payment method.
     */
    fun resetState() {
        addressState.postValue(null)
        bookingProgressState.postValue(null)
        paymentSummary = null
        loadPaymentMethod = null
        pickupAddress = null
        destinationAddress = null
        paymentMethodState.postValue(null)
    }

    /**
     * invokeOnCompletion fires on success, failure or cancellation, so the fare offer is always
     * refetched after the address attempt ends.
     */
    fun fetchAddress() {
        viewModelWorkScope.launch(Dispatchers.IO) {
            val result = addressFetcher.fetch()
            if (result is DomainResult.Success) {
                pickupAddress = result.data.pickup
                destinationAddress = result.data.dropOff
                addressState.postValue(result.data.dropOff?.description)
            }
        }.invokeOnCompletion {
            viewModelWorkScope.launch(Dispatchers.IO) {
                fetchFareOffer()
            }
        }
    }

    override fun initialize() {
        viewModelWorkScope.launch(Dispatchers.IO) {
            fetchFareOffer()
        }
        viewModelWorkScope.launch(Dispatchers.IO) {
            fetchPaymentMethod()
        }
        // The address is fetched only when neither address is known. If only one of them is set,
        // no fetch happens.
        if (pickupAddress == null && destinationAddress == null) {
            fetchAddress()
        }
    }

    override fun refresh() {
        dispatch(eventDispatcher, PairPayOfferScreenViewedEvent)
        if (loadPaymentMethod == null) {
            viewModelWorkScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
        }
    }

    fun sendBookingRequest() {
        // A repeated tap while a request is running does nothing.
        if (loadFareOffer == null) {
            loadFareOffer = viewModelWorkScope.launch(Dispatchers.IO) {
                requestBooking()
            }
        }
    }

    private suspend fun fetchFareOffer() {
        when (val result = fareOfferFetcher.fetch()) {
            is DomainResult.Success -> {
                // This `when` is exhaustive over FareType, so adding a type requires adding a
                // label here.
                fareState.label = when (result.data.type) {
                    FareType.ESTIMATE -> getAppString(R.string.pair_pay_offer_estimated_fare)
                    FareType.FIXED -> getAppString(R.string.pair_pay_offer_fixed_fare)
                    FareType.RANGE -> getAppString(R.string.pair_pay_offer_range_fare)
                }
                fareState.estimatedFare = fareCalculator.format(result.data).estimatedFare
                fareState.visible = true
                fareState.contentDescriptor = fareCalculator.format(result.data).contentDescription
                fareOfferState.postValue(fareState)
            }
            is DomainResult.Failure -> {
                // Only visibility changes here, so the previous label and amount stay in
                // fareState.
                fareState.visible = false
                fareOfferState.postValue(fareState)
            }
        }
    }

    private suspend fun fetchPaymentMethod() {
        // A fetched payment method is only kept when the update succeeds
        loadPaymentMethod = when (val result = paymentMethodFetcher.fetch()) {
            is DomainResult.Success -> {
                // If the update is rejected, the screen shows the "select payment method" prompt
                // as though nothing had been fetched.
                if (paymentMethodUpdater.update(result.data) is OperationResult.Success) result.data else null
            }
            is DomainResult.Failure -> null
        }
        // For example, with no method kept, the details show the select-payment string, the icon
        // is ic_card_unknown_small, and contentDescription is null.
        paymentSummary = PaymentMethodItemModel(
            cardDetails = loadPaymentMethod?.let { it.getDisplayText(getApplication<Application>()) ?: "" } ?: getAppString(R.string.booking_screen_button_selectPaymentMethod),
            paymentMethodSmallIcon = loadPaymentMethod?.paymentMethodType?.getSmallCardIconRes() ?: R.drawable.ic_card_unknown_small,
            paymentMethodDrawable = getAppDrawable(loadPaymentMethod?.paymentMethodType?.getSmallCardIconRes() ?: R.drawable.ic_card_unknown_small),
            contentDescription = loadPaymentMethod?.getContentDescription(getApplication<Application>()),
            // No click action for business solution payment methods
            onClickListener = if (loadPaymentMethod?.paymentMethodType == DomainPaymentMethodType.BUSINESS_SOLUTION) null else ::onPaymentMethodSelected
        )
        paymentMethodState.postValue(paymentSummary)
    }

    private fun onPaymentMethodSelected() {
        onContinue()
    }

    private suspend fun requestBooking() {
        // The full-screen loader covers the request and is dismissed before the result is handled.
        loadingEvents.postValue(Event(FullScreenLoadingState))
        val result = bookingRequester.request()
        loadingEvents.postValue(Event(EmptyLoadingState))
        // This is cleared before the result is handled so that the retry action in the service
        // error dialog can launch a new request.
        loadFareOffer = null
        onRequestBookingResult(result)
    }

    private suspend fun onRequestBookingResult(result: BookingResult) {
        when (result) {
            is BookingResult.Success -> {
                // The close event is posted before state is reset and before the caller's callback
                // runs.
                navigationEventsState.postValue(Event(PairingFinalizationClosed))
                resetState()
                onPairingConfirmed(result.bookingReference, result.bookingId)
            }
            is BookingResult.Cancelled -> {
                navigationEventsState.postValue(Event(PairingFinalizationClosed))
                resetState()
                dispatch(eventDispatcher, PairPayOfferConfirmSucceededEvent)
                onSubmit()
            }
            is BookingResult.Ignored -> Unit
            is BookingResult.Aborted -> onCancelled()
            is BookingResult.Failed -> {
                // The message may be null. The card verification result is passed into the error
                // dialog.
                val message = result.error?.message
                val application = getApplication<Application>()
                dialogEvents.postValue(Event(createErrorDialogEvent(message, application, cardVerifier.verify(), null)))
            }
            else -> {
                // The retry action re-enters sendBookingRequest, which is allowed because
                // loadFareOffer was already cleared.
                dialogEvents.postValue(Event(PairingServiceErrorEvent(::sendBookingRequest)))
                dispatch(eventDispatcher, PairPayOfferConfirmFailedEvent)
            }
        }
    }
}
