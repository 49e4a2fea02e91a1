package offer

import analytics.events.BookLaterSelectedEvent
import analytics.events.CouponsSelectedEvent
import analytics.events.CoverageDispatchErrorViewedEvent
import analytics.events.NoteToDriverSelectedEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.Booking2
import app.booking.OfferSaver
import app.booking.current.CurrentBookingRepository
import app.booking2.UpdateAndConfirmBookingUseCase
import app.cell.CellModel
import app.data.business.BusinessProfile
import app.di3.DialogEvent
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.fare.FareFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.offer2.OfferCellModel
import app.payment.methods.PaymentMethodItemModel
import app.payment.selection.PaymentMethodSelector
import app.repository.Loader
import app.repository.Repository
import app.repository.Saver
import app.result.Result
import app.service.ServiceList
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.getAppString
import app.ui.trackEvent
import booking.DomainBookingOffer
import booking.DomainFleet
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getDisplayText
import com.belronex.core.presentation.AddressFieldType
import com.sixfiveninetaxis.passengerapp.R
import dispatch.DispatcherRunner
import fare.Fare
import fare.FareType
import flags.FlagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import ui.model.BadgeModel
import ui.model.BannerModel
import ui.model.BannerType
import ui.model.OptionCellModel
import ui.model.PrimaryButtonModel

/**
 * The offer screen: the offers for the booking being made (kept by [currentBookingRepository]),
 * the fare of each, the chosen offer and payment method, the options (note, coupon, book later)
 * and the book button. Its steps stand in the offer package's *Coroutine, *Continuation and *Ref
 * classes, which read and set the members here.
 *
 * @param offersUseCase the offers the fleets make for the booking's route.
 * @param fareUseCase the fare of one offer.
 * @param couponUseCase the coupon applied to the booking, a Failure when there is none.
 * @param flightNumberLoader whether the pickup asks for a flight number.
 * @param nativePayPromptStore whether the Google Pay prompt is still to be shown.
 * @param paypalUseCase keeps the payment method chosen for the booking.
 * @param businessProfileLoader the custom fields (with their values) and departments a business account asks for.
 * @param scheduleFlag, promoCodeFlag, driverNotesFlag whether booking for later, coupons and notes
 * to the driver are offered.
 * The function parameters are the booking flow's navigation (OfferFlowController).
 */
class BookingFormViewModel(
    application: Application,
    val analytics: DispatcherRunner,
    private val currentBookingRepository: CurrentBookingRepository,
    private val offersUseCase: suspend () -> Result<List<DomainBookingOffer>>,
    val fareUseCase: suspend (DomainBookingOffer) -> Result<Fare>,
    val couponUseCase: suspend () -> Result<ServiceList>,
    val offerSaver: OfferSaver,
    val flightNumberLoader: Loader<Boolean>,
    val flightNumberValidator: FlightNumberRule,
    val nativePayPromptStore: Repository<Boolean>,
    val paymentMethodFetcher: PaymentMethodFetcher,
    val paymentMethodSaver: Saver<DomainPaymentMethod>,
    val paypalUseCase: PaymentMethodSelector,
    private val selectedPaymentMethodLoader: Loader<DomainPaymentMethod>,
    private val updateAndConfirmBookingUseCase: UpdateAndConfirmBookingUseCase,
    private val scheduleFlag: FlagSource<Boolean>,
    private val promoCodeFlag: FlagSource<Boolean>,
    private val driverNotesFlag: FlagSource<Boolean>,
    private val fareFormatter: FareFormatter,
    private val integerFormatter: IntegerFormatter,
    private val doubleFormatter: DoubleFormatter,
    val fetchFleetsDispatcher: suspend (AddressFieldType, Boolean) -> Unit,
    val bookLaterClickCallback: () -> Unit,
    val paymentSheetRequester: () -> Unit,
    val notesClickCallback: () -> Unit,
    private val goToPaymentAuthorization: (String?, String?) -> Unit,
    val bookingConfirmedHandler: suspend () -> Unit,
    private val businessProfileLoader: Loader<BusinessProfile>,
    private val goToCustomFields: () -> Unit,
    private val goToDepartments: () -> Unit,
    private val goToOfferList: (DomainFleet) -> Unit,
    val couponsClickCallback: () -> Unit,
    private val onOfferScreenDismissed: suspend () -> Unit,
) : ViewModelBase(application), OfferViewModelDelegate {

    /** Analytics of the screen's dialogs and options: the same runner as [analytics]. */
    val tracker: DispatcherRunner get() = analytics

    // ---- what the screen shows ----

    override val fleetStates = MutableLiveData<PaymentMethodItemModel>()
    override val offerDetails = MutableLiveData<PrimaryButtonModel>()
    override val fareDetails = MutableLiveData<BannerModel?>()
    override val paymentMethods = MutableLiveData<OfferCellModel>()
    override val extraOptions = MutableLiveData<List<OptionCellModel>>()

    /** The booking's addresses changed (the booking screen shows them again). */
    val addressChangedEvent = MutableLiveData<Event<AddressFieldType>>()

    /** The chosen offer changed (the booking screen shows it on the map). */
    val offerChangedEvent = MutableLiveData<Event<DomainBookingOffer>>()

    /** Dialogs with a text field (the flight number), shown by OfferFragment. */
    val inputDialogEvent = MutableLiveData<Event<DialogEvent>>()
    val dialogEvents: MutableLiveData<Event<DialogEvent>> get() = inputDialogEvent

    /** Error dialogs and the Google Pay prompt, shown by the base fragment. */
    val genericErrorEvents: MutableLiveData<Event<DialogEvent>> get() = dialogEvent
    val nativePayDialogEvents: MutableLiveData<Event<DialogEvent>> get() = dialogEvent

    val couponApplied = MutableLiveData<Boolean>()
    val selectedPaymentMethodLiveData = MutableLiveData<DomainPaymentMethod?>()

    // ---- the booking being made ----

    /** The booking as kept by the current booking repository; its fare once it has been priced. */
    var bookingOffer: Booking2? = null

    /** The offers of the route; each offer's fare in [fareByRequest]. */
    var offerList: OfferList? = null
    val fareByRequest = ConcurrentHashMap<DomainBookingOffer, DomainOfferProps>()

    var selectedOfferId: String? = null
    var selectedOffer: DomainBookingOffer? = null
    var lastOfferId: String? = null

    /** The offer kept on the booking by [offerSaver], and its id once saved. */
    val domainOffer: DomainBookingOffer? get() = selectedOffer
    var currentOfferId: String? = null

    var coupon: ServiceList? = null
    var flightNumber: String? = null
    var paypalPaymentMethod: DomainPaymentMethod? = null
    var selectedPaymentMethod: DomainPaymentMethod? = null

    var isNetworkingBannerDismissed = false
    var pendingMarkerSelection = false

    private var isScheduleEnabled = false
    private var isPromoCodeEnabled = false
    private var isDriverNotesEnabled = false
    private var isBooking = false

    /** The business account's profile, once read by the book button; its details are asked for once a screen. */
    private var businessProfile: BusinessProfile? = null
    private var businessDetailsAsked = false
    private var offerLoading: Job? = null

    /** The dialogs asked once the offers are there, in turn: each one's end asks for the next. */
    private val onLoadDialogs = ArrayDeque<suspend () -> Unit>()
    private var onLoadDialogsAsked = false

    /** Loads the booking, the options' configuration, the offers and the coupon. */
    override fun refresh() {
        setLoadingState(2)
        offerLoading = viewModelScope.launch(Dispatchers.IO) {
            FetchConfigCoroutine(this@BookingFormViewModel)()
            FetchPrimaryDataCoroutine(this@BookingFormViewModel)()
            FetchCouponCoroutine(this@BookingFormViewModel)()
            selectedPaymentMethod = (selectedPaymentMethodLoader.load() as? Result.Success)?.value
            selectedPaymentMethodLiveData.postValue(getSelectedPaymentMethod())
            refreshViewState()
            // The flight number and Google Pay prompts are asked once per offer screen, not on each return to it.
            if (!onLoadDialogsAsked) {
                onLoadDialogsAsked = true
                onLoadDialogs.addLast(FlightNumberDialogContinuation(this@BookingFormViewModel))
                onLoadDialogs.addLast(NativePayDialogContinuation(this@BookingFormViewModel))
                requestOnLoadDialogs()
            }
        }
    }

    /** The job that loads the offers; a finished one when nothing is loading. */
    fun offerLoadingJob(): Job = offerLoading ?: Job().apply { complete() }

    suspend fun updateScheduleConfig() {
        isScheduleEnabled = scheduleFlag.get()
    }

    suspend fun updatePromoCodeConfig() {
        isPromoCodeEnabled = promoCodeFlag.get()
    }

    suspend fun updateDriverNotesConfig() {
        isDriverNotesEnabled = driverNotesFlag.get()
    }

    /** Reads the booking being made and the offers for its route, then prices each offer. */
    suspend fun fetchFleets() {
        bookingOffer = (currentBookingRepository.getBooking() as? Result.Success)?.value
        when (val result = offersUseCase()) {
            is Result.Success -> {
                offerList = OfferList(result.value)
                fareByRequest.clear()
                result.value.forEach { offer ->
                    fareByRequest[offer] = DomainOfferProps(eta = offer.etaDuration?.toString())
                    viewModelScope.launch(Dispatchers.IO) { FetchFareJobCoroutine(this@BookingFormViewModel, offer)() }
                }
            }
            is Result.Failure -> OnFetchErrorHandler(this)(IllegalStateException("offers not fetched"))
        }
    }

    /** Picks the offer of the booking: the one chosen last, else the first of the route. */
    suspend fun fetchCurrentOfferId() {
        val offers = offerList?.offers.orEmpty()
        val offer = offers.firstOrNull { it.id == lastOfferId } ?: offers.firstOrNull() ?: return
        selectedOfferId = offer.id
        selectedOffer = offer
        SaveCurrentOfferContinuation(this)()
    }

    /** Shows the offers, or the error when there are none. */
    fun refreshState() {
        // OfferScreen draws its form while isEmpty holds true.
        setLoadingState(if (offerList?.offers.isNullOrEmpty()) 1 else 3)
        refreshViewState()
    }

    fun onFareLoaded() {
        refreshViewState()
    }

    fun handleFetchError() {
        setLoadingState(LoadState.Error)
    }

    /** Posts what the screen shows from the chosen offer, its fare, the payment method and the options. */
    fun refreshViewState() {
        val offer = selectedOffer
        val fare = offer?.let { fareByRequest[it]?.domainFare }
        val fareText = toFareViewData(fareFormatter, fare).fare
        offer?.let {
            fleetStates.postValue(
                PaymentMethodItemModel(
                    text = it.name,
                    subtitle = fareByRequest[it]?.eta,
                    id = it.id,
                    onClick = { it.fleetId?.let { fleetId -> goToOfferList(DomainFleet(fleetId)) } },
                )
            )
        }
        paymentMethods.postValue(
            OfferCellModel(
                id = getSelectedPaymentMethod()?.id.orEmpty(),
                name = getSelectedPaymentMethod()?.let { it.getDisplayText(getApplication()).orEmpty() }
                    ?: getAppString(R.string.booking_screen_button_selectPaymentMethod),
                fare = fareText.orEmpty(),
                coupon = buildPromoCodeInput(this, doubleFormatter, integerFormatter, coupon, coupon != null),
                onOfferItemSelected = { paymentSheetRequester() },
            )
        )
        offerDetails.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.offer_screen_button_book),
                subtitle = fareText,
                isLoading = isBooking,
                isEnabled = offer != null && !isBooking,
                onClick = BookButtonClickRef(this),
            )
        )
        refreshBanner()
        refreshOptions()
    }

    /** The estimate notice under the fare, until the user closes it. */
    fun refreshBanner() {
        val fare = selectedOffer?.let { fareByRequest[it]?.domainFare }
        fareDetails.postValue(
            if (isNetworkingBannerDismissed || fare?.type != FareType.ESTIMATE) null
            else BannerModel(
                CellModel(subtitle = getAppString(R.string.fare_footnote_description), onClick = DismissNetworkingBannerRef(this)),
                BannerType.Info,
            )
        )
    }

    /** The options the configuration allows: note to the driver, coupon, booking for later. */
    fun refreshOptions() {
        val options = mutableListOf<OptionCellModel>()
        if (isDriverNotesEnabled) {
            options += OptionCellModel(R.drawable.ic_offer_notes, getAppString(R.string.offer_screen_option_notes),
                BadgeModel(isVisible = !bookingOffer?.notes.isNullOrEmpty()), NotesClickRef(this))
        }
        if (isPromoCodeEnabled) {
            options += OptionCellModel(R.drawable.ic_menu_promo, getAppString(R.string.offer_screen_option_coupon),
                BadgeModel(isVisible = coupon != null), CouponsClickRef(this))
        }
        if (isScheduleEnabled) {
            options += OptionCellModel(R.drawable.ic_calendar, getAppString(R.string.offer_screen_option_book_later),
                BadgeModel(isVisible = bookingOffer?.pickupTime != null), BookLaterClickRef(this))
        }
        extraOptions.postValue(options)
    }

    /** Starts the next dialog asked once the offers are there; none is left once all were asked. */
    fun requestOnLoadDialogs() {
        val next = onLoadDialogs.removeFirstOrNull() ?: return
        viewModelScope.launch(Dispatchers.IO) { next() }
    }

    /** Keeps the flight number for the booking, then goes on with the next dialog. */
    fun saveFlightNumber(number: String) {
        flightNumber = number.replace(" ", "").uppercase()
        requestOnLoadDialogs()
    }

    suspend fun onNativePayDialogAccepted() {
        OnNativePayDialogAcceptedCoroutine(this)()
    }

    /** The method chosen in this screen (Google Pay), else the one kept as selected. */
    @JvmName("resolveSelectedPaymentMethod")
    fun getSelectedPaymentMethod(): DomainPaymentMethod? = paypalPaymentMethod ?: selectedPaymentMethod

    /** A payment method was added (Google Pay): it becomes the booking's. */
    fun onPaymentMethodSaved() {
        viewModelScope.launch(Dispatchers.IO) {
            selectedPaymentMethod = (selectedPaymentMethodLoader.load() as? Result.Success)?.value
            selectedPaymentMethodLiveData.postValue(getSelectedPaymentMethod())
            refreshViewState()
        }
    }

    /** Another payment method was chosen in the payment sheet. */
    fun onPaymentMethodSelected() {
        paypalPaymentMethod = null
        onPaymentMethodSaved()
    }

    fun onCouponSelectionFinished() {
        refreshViewState()
    }

    /** The note was saved on the booking: read it again for the option's badge. */
    fun onNotesSubmitted() {
        reloadBooking()
    }

    fun onDepartmentSubmitted() {
        reloadBooking()
    }

    /** A pickup time for later was kept on the booking (the date sheet). */
    fun onDateSubmitted() {
        reloadBooking()
    }

    /** The custom fields are kept by their repository; the department list comes next, if the account has any. */
    fun saveCustomFields() {
        if (!businessProfile?.departments.isNullOrEmpty()) goToDepartments()
    }

    private fun reloadBooking() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingOffer = (currentBookingRepository.getBooking() as? Result.Success)?.value
            refreshOptions()
        }
    }

    /** Books the chosen offer: the booking is updated with it and confirmed on the server. */
    fun onBookButtonClick() {
        val booking = bookingOffer ?: return
        val offer = selectedOffer ?: return
        if (isBooking) return
        isBooking = true
        refreshViewState()
        viewModelScope.launch(Dispatchers.IO) {
            val business = (businessProfileLoader.load() as? Result.Success)?.value?.also { businessProfile = it }
            // A business account is first asked for its custom fields, then its department.
            if (!businessDetailsAsked && (!business?.customFields.isNullOrEmpty() || !business?.departments.isNullOrEmpty())) {
                businessDetailsAsked = true
                isBooking = false
                refreshViewState()
                if (business?.customFields.isNullOrEmpty()) goToDepartments() else goToCustomFields()
                return@launch
            }
            val toBook = booking.copy(
                fare = fareByRequest[offer]?.domainFare, paymentMethod = getSelectedPaymentMethod(), offerId = offer.id,
                couponId = coupon?.id, customFields = business?.customFields, flightNumber = flightNumber,
            )
            val result = updateAndConfirmBookingUseCase.updateAndConfirm(toBook)
            isBooking = false
            when (result) {
                // A card whose payment needs authentication (3-D Secure) is authorized before the booking is confirmed.
                is Result.Success -> result.value.authorization?.takeIf { it.requiresAuthCheck }?.let {
                    goToPaymentAuthorization(toBook.paymentMethod?.id, it.clientSecret)
                } ?: OnBookingConfirmedCoroutine(this@BookingFormViewModel)()
                is Result.Failure -> genericErrorEvents.postValue(Event(travelRuleError(result.error) ?: GenericDialogErrorEvent()))
            }
            refreshViewState()
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch { onOfferScreenDismissed() }
    }

    /** The offers of the booking's route. */
    data class OfferList(val offers: List<DomainBookingOffer>)

    internal class DismissOfferLambda(
            private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        /**
         * Only tracks the coverage dispatch error viewed event and changes no state.
         */
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, CoverageDispatchErrorViewedEvent)
        }
    }

    internal class RequestPaymentSheetRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // Forwards with no tracking event, unlike the notes, book later and coupons refs.
            viewModel.paymentSheetRequester()
        }
    }

    internal class NotesClickRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // Tracking comes before the callback, so the event is sent even if the callback
            // throws.
            viewModel.trackEvent(viewModel.tracker, NoteToDriverSelectedEvent)
            viewModel.notesClickCallback()
        }
    }

    internal class BookLaterClickRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, BookLaterSelectedEvent)
            viewModel.bookLaterClickCallback()
        }
    }

    internal class CouponsClickRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, CouponsSelectedEvent)
            viewModel.couponsClickCallback()
        }
    }
}
