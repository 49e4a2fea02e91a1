package navigation

import app.navigation.NavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * Navigation of the delivery flow: its order form, address, date and payment screens, and the
 * favourite screens opened from its address search. Implemented by
 * app.delivery.navigation.PlaceDeliveryCoordinatorImpl; the booking flow opens it with [open].
 */
interface FavouritesNavigator {
    fun open()

    fun goToDateSelection()
    fun goToSetPickupAddress()
    fun goToSetDeliveryAddress()
    fun goToPaymentSelector()
    fun goToPaymentAuthorization(code: String?, hostId: String?)
    fun goToAddCreditCard()
    fun goToFavouriteActions(favourite: DomainFavourite)
    fun goToCreateFavourite(params: NavigationParams.CreateFavourite)
    fun goToAlreVel(params: NavigationParams.AlreVel)
    fun dismiss()

    fun onPickupAddressDismissed()
    fun onDeliveryAddressDismissed()
    fun onPaymentDismissed()
    suspend fun onPaymentAuthorizationDismissed()
    fun onPaymentAuthorizationError()
    suspend fun onDeliveryConfirmed()
    suspend fun onDeliveryOrderDismissed()

    suspend fun handlePaymentResult(params: NavigationParams)
    fun dismissDeliveryDialog()
    fun hideDeliveryDialog()
    fun navigateBack()
    fun showNoDriverMessage()
    fun showDeliveryConfirmation()
    fun showBookingUnavailable()
    fun showDeliveryDetails()
    fun showDeliveryUnavailable()
    fun showDeliveryPending()
    fun showRouteUnavailable()
    fun showAddress(bookingId: String, placeInfo: String)
    fun showFavouritePlace(favourite: DomainFavourite)
}
