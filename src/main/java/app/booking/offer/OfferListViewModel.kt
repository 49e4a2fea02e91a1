package app.booking.offer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.DialogEvent
import app.event.Event
import app.fare.FareFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.offer2.OfferCellModel
import app.repository.Loader
import app.result.Result
import app.service.ServiceList
import app.ui.ViewModelBase
import app.ui.getFareTypeLabel
import app.ui.getFormattedString
import app.ui.getPluralString
import booking.DomainBookingOffer
import com.belronex.core.presentation.VehicleType
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offer.toFareViewData

/**
 * The offers of one fleet (the offer list sheet): the booking's current offer on top, then every
 * offer of the fleet with its fare; choosing one makes it the booking's offer and closes the list.
 *
 * @param offerRepository the offers of a fleet.
 * @param offerResolver the fare of an offer.
 * @param serviceRepository the coupon applied to the booking.
 * @param pricingRepository the booking's fare, once the booking has been priced.
 * @param currentOfferLoader the offer the booking has now.
 * @param onOfferSelected makes an offer the booking's (the offer screen's view model).
 * @param onDismiss closes the list.
 */
class OfferListViewModel(
    application: Application,
    val offerRepository: FleetOffersRepository,
    val offerResolver: OfferFareResolver,
    val serviceRepository: Loader<ServiceList>,
    val pricingRepository: Loader<*>,
    private val currentOfferLoader: Loader<DomainBookingOffer>,
    val fareFormatter: FareFormatter,
    val priceFormatter: DoubleFormatter,
    val percentFormatter: IntegerFormatter,
    private val onOfferSelected: (DomainBookingOffer) -> Unit,
    private val onDismiss: () -> Unit,
) : ViewModelBase(application) {

    /** The fleet's offers, as loaded last. */
    val offers = mutableListOf<DomainBookingOffer>()

    val offerItems = MutableLiveData<List<OfferCellModel>>()
    val currentOfferLiveData = MutableLiveData<OfferCellModel>()

    /** Errors of the list, shown by the base sheet. */
    val errorEvent: MutableLiveData<Event<DialogEvent>> get() = dialogEvent

    /** Loads the offers of fleet [fleetId]. */
    fun load(fleetId: String) {
        updateState(appState = 2)
        viewModelScope.launch(Dispatchers.IO) { loadOffers(fleetId) }
    }

    suspend fun fetchCurrentOffer(): DomainBookingOffer? =
        (currentOfferLoader.load() as? Result.Success)?.value

    suspend fun setCurrentOffer(offer: DomainBookingOffer?) {
        addCurrentOffer(offer)
    }

    /** Posts one cell an offer, each with its fare; a tap on one chooses it. */
    suspend fun updateOffers() {
        offerItems.postValue(offers.map { offer ->
            val fare = (offerResolver.resolve(offer) as? Result.Success)?.value
            val fareView = toFareViewData(fareFormatter, fare)
            OfferCellModel(
                id = offer.id,
                name = offer.name,
                seats = getPluralString(R.plurals.offers_screen_label_passengers, offer.seats, offer.seats.toString()),
                eta = offer.etaDuration?.let { getFormattedString(R.string.offers_screen_label_eta, it.toString()) }.orEmpty(),
                fare = fareView.fare.orEmpty(),
                costContentDescriptor = fareView.contentDescription.orEmpty(),
                fareType = getFareTypeLabel(getApplication(), fare),
                isAccessible = VehicleType.WHEELCHAIR == offer.vehicleType,
                onOfferItemSelected = ::select,
            )
        })
    }

    private fun select(offerId: String) {
        val offer = offers.firstOrNull { it.id == offerId } ?: return
        onOfferSelected(offer)
        onDismiss()
    }

    fun onLoadFailed() {
        updateState(appState = 1)
    }

    /** The list's state: 0 shown, 1 error, 2 loading (ViewModelBase.setLoadingState). */
    fun updateState(appState: Int) {
        setLoadingState(appState)
    }

    override fun requestDismiss() {
        onDismiss()
    }
}

/** The offers of one fleet. */
data class FleetOffers(val fleetId: String, val offers: List<DomainBookingOffer>)

/** The offers each fleet makes for the booking's route. */
interface FleetOffersRepository {
    suspend fun load(fleetId: String): Result<FleetOffers>
}

/** The fare of an offer for the booking's route. */
interface OfferFareResolver {
    suspend fun resolve(offer: DomainBookingOffer): Result<fare.Fare>
}
