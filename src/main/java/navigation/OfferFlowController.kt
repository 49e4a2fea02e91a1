/*
 * Declares the calls the booking flow's screens make to move between screens. goTo methods open a
 * screen, dialog or outside flow, on and dismiss methods report that a screen closed, and show
 * methods bring up notices. The suspend ones may wait before returning. Several pairs name their
 * starting screen (FromPickup, FromOffer, FromAddress), so a caller picks the one matching where
 * the user is.
 */
package navigation

import app.navigation.NavigationParams
import booking.DomainFleet
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import org.threeten.bp.ZonedDateTime
import result.NavigationResult

/**
 * Navigation of the booking flow: pickup, address, offer and booking form screens and the dialogs
 * and flows they open. Implemented by app.booking.navigation.PlaceBookingCoordinator.
 */
interface OfferFlowController {
    /**
     * Params are non-null here, unlike the nullable params of the start wrappers elsewhere in
     * navigation.
     */
    suspend fun start(params: NavigationParams)
    fun goBack()

    suspend fun goToDelivery()
    suspend fun goToPairing()
    fun goToNotes()
    fun goToCoupons()
    fun goToCustomFields()
    fun goToDateSelection()
    fun goToDepartments()
    fun goToPaymentSelector()
    fun goToAppSettings()
    suspend fun goToLocationSettings()
    fun goToPaymentAuthorization(code: String?, hostId: String?)
    fun goToRideRating(bookingId: String?)
    fun goToOfferList(fleet: DomainFleet)
    fun goToFavouriteActions(favourite: DomainFavourite)
    fun goToAlreVel(params: NavigationParams.AlreVel)
    fun goToCreateFavourite(params: NavigationParams.CreateFavourite)
    suspend fun goToAddressFromPickup(type: AddressFieldType)
    suspend fun goToAddressFromOffer(type: AddressFieldType, reset: Boolean)
    suspend fun goToOfferScreenFromPickup()
    suspend fun goToOfferScreenFromAddress()
    suspend fun goToStoreRatingPrompt()
    /**
     * Both pickers suspend until the picker answers and hand back its result as a NavigationResult
     * of ZonedDateTime rather than through a callback.
     */
    suspend fun goToDatePicker(firstDate: ZonedDateTime, secondDate: ZonedDateTime): NavigationResult<ZonedDateTime>
    suspend fun goToTimePicker(dateTime: ZonedDateTime): NavigationResult<ZonedDateTime>

    suspend fun onFavSelectedFromPickup()
    suspend fun onBackFromPickup()
    suspend fun dismissAddressFromPickup()
    suspend fun dismissAddressFromOffer()
    suspend fun onOfferScreenDismissed()
    fun onOfferListDismissed()
    suspend fun onBookingConfirmed()
    suspend fun onBookingConfirmationDismissed()
    suspend fun onBackFromPaymentAuthorizationPressed()
    suspend fun onBackFromPaymentAuthorizationOnPreAuthError()
    suspend fun onRatingDismissed()
    fun onCouponsDismissed()
    fun onNotesDismissed()
    fun onCustomFieldsDismissed()
    fun onDateDismissed()
    fun onDepartmentsDismissed()
    fun onFavouriteActionsDismissed()

    suspend fun showArrivalNotice()
    fun showCancelledByDriver()
    suspend fun skipStep()
    suspend fun awaitSessionReady()
    suspend fun finishScreen()
}
