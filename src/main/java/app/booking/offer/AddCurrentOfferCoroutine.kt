/*
 * Builds the display cell for the offer the user selected and posts it to the view model's live
 * data. The matching offer's fare is resolved, and the service and pricing repositories are loaded
 * first. A failed fare resolution or service load becomes null rather than stopping the function,
 * so the cell is still posted with an empty fare or without service data for the coupon.
 */
package app.booking.offer

import app.offer2.OfferCellModel
import app.result.Result
import app.ui.getFareTypeLabel
import app.ui.getFormattedString
import app.ui.getPluralString
import booking.DomainBookingOffer
import com.belronex.core.presentation.VehicleType
import com.sixfiveninetaxis.passengerapp.R
import offer.buildPromoCodeInput
import offer.toFareViewData

internal suspend fun OfferListViewModel.addCurrentOffer(
    selectedOffer: DomainBookingOffer?
) {
    // Returns without posting anything when no loaded offer has the selected offer's id.
    val offer = offers?.firstOrNull { it.id == selectedOffer?.id } ?: return
    val resolved = when (val r = offerResolver.resolve(offer)) {
        is Result.Success -> r.value
        is Result.Failure -> null
    }
    val service = when (val sr = serviceRepository.load()) {
        is Result.Success -> sr.value
        is Result.Failure -> null
    }
    val pricingLoaded = pricingRepository.load() is Result.Success
    val fc = fareFormatter
    val currentOfferItem = OfferCellModel(
        id = offer.id,
        name = offer.name,
        seats = getPluralString(
            R.plurals.offers_screen_label_passengers,
            offer.seats, offer.seats.toString()
        ),
        eta = when {
            pricingLoaded -> ""
            offer.etaDuration != null -> getFormattedString(
                R.string.offers_screen_label_eta, offer.etaDuration.toString()
            )
            else -> ""
        },
        fare = toFareViewData(fc, resolved).fare.orEmpty(),
        costContentDescriptor = toFareViewData(fc, resolved).contentDescription.orEmpty(),
        fareType = getFareTypeLabel(getApplication(), resolved),
        isAccessible = VehicleType.WHEELCHAIR == offer.vehicleType,
        coupon = buildPromoCodeInput(
            this, priceFormatter, percentFormatter, service, true
        ),
    )
    // postValue lets this suspend function run off the main thread.
    currentOfferLiveData.postValue(currentOfferItem)
    updateState(appState = 0)
}
