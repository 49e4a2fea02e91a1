package bookingview

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import baseview.BaseView
import app.di3.DialogEvent
import app.navigation.NavigationParams

/**
 * The pairing flow's navigation (street hail + pay), which the booking coordinator opens
 * (BaseView.open) and the pairing view models call back into. The suspend members must be
 * called from a coroutine.
 */
interface BookingView : BaseView {
    fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?)
    fun showDialog(dialog: DialogEvent)
    fun dismissPaymentSelector()
    fun goToAddCreditCard()
    fun end()
    fun goToDestination()
    suspend fun onDismissFinalization()
    suspend fun onBookingConfirmed()
    suspend fun onPaymentAuthorizationDismissed()
    fun onDestinationDismissed()
    fun goToDepartments()
    fun goToPaymentSelector()
    fun goToCodeValidation(pairingInfo: DomainPairingInfo, pairingIntentId: String)
    fun goToFinalization()
    suspend fun onPaymentStateChanged(navParams: NavigationParams)
    suspend fun onPairingInfoSelectionDismissed()
    fun goToFavouriteActions(favourite: DomainFavourite)
}
