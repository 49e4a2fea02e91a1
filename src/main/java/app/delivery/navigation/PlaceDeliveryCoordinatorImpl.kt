/*
 * Moves the delivery booking flow between screens of the booking activity's navigation graph and
 * raises its dialogs. Each navigation step takes the activity that activityProvider currently
 * holds, queues work on that activity's UI thread, and resolves the NavController of
 * activity_booking_nav_host inside that work. When there is no current activity, the step is
 * silently dropped. The suspend callbacks first read or refresh the booking, then choose a
 * destination from the booking's status or from the graph's current destination. The form's
 * numbered steps go through NavigationTask, while place search and favourite creation are handed
 * straight to their repository and flow.
 */
package app.delivery.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import android.content.Intent
import app.booking.BookingRepository
import booking.DomainBookingStatus
import app.result.Result
import navigation.FavouritesNavigator
import app.delivery.domain.PlaceSearchRepository
import app.di3.DeliveryUnavailableEvent
import app.di3.DialogEvent
import app.di3.GenericDialogErrorEvent
import app.events.DialogEvents
import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams
import app.presentation.managefavourites.ManageFavouritesFlow
import routing.StateRouter
import app.ui.findNavController
import autocomplete.AutoCompleteResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import paymentnavigation.PaymentNavigator
import com.sixfiveninetaxis.passengerapp.booking.R

/**
 * Holds no state of its own beyond its collaborators. There are two StateRouters: dialogNavigator
 * shows the error and confirmation dialogs, and paymentResultHandler receives only the events
 * passed through forwardPaymentEvent.
 */
class PlaceDeliveryCoordinatorImpl(
  private val activityProvider: AppLifecycleCallbacks,
  private val bookingRepository: BookingRepository,
  private val dialogNavigator: StateRouter,
  private val paymentResultHandler: StateRouter,
  private val placeSearchRepository: PlaceSearchRepository,
  private val manageFavouritesFlow: ManageFavouritesFlow,
) : FavouritesNavigator {

  /**
   * The controller is looked up afresh from whichever activity is current when this is called, so
   * no NavController is kept across activity changes.
   */
  fun getNavController(): NavController? {
    return activityProvider.currentActivity.findNavController(R.id.activity_booking_nav_host)
  }

  override suspend fun onDeliveryOrderDismissed() {
    // The refresh is requested before the pop is queued, so the pickup sheet is reached with a
    // forced reload of the current booking.
    bookingRepository.fetchCurrentBooking(forceRefresh = true)
    activityProvider.currentActivity?.runOnUiThread {
      // Only the order form goes back to the pickup sheet; from any other destination nothing happens.
      if (getNavController()?.currentDestination?.id == R.id.nav_graph_delivery_order_form) {
        // With inclusive false, every entry above the pickup address is popped and the pickup
        // address itself stays on top.
        getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
      }
    }
  }

  override fun dismissDeliveryDialog() {
    activityProvider.currentActivity?.runOnUiThread {
      (getNavController()?.currentBackStackEntry?.destination?.id)?.let {
        // Only these two sheets are popped; any other top entry stays on the back stack.
        if (it == R.id.nav_graph_delivery_date_selector || it == R.id.nav_graph_delivery_payment_selector) getNavController()?.popBackStack()
      }
    }
  }

  /**
   * The params are not read; only the top back stack entry is popped.
   */
  override suspend fun handlePaymentResult(params: NavigationParams) {
    activityProvider.currentActivity?.runOnUiThread {
      getNavController()?.popBackStack()
    }
  }

  override fun showNoDriverMessage() {
    activityProvider.currentActivity?.runOnUiThread {
      // This shows the same generic error dialog as showBookingUnavailable.
      dialogNavigator.showDialog(GenericDialogErrorEvent())
    }
  }

  fun forwardPaymentEvent(event: DialogEvent) {
    // Passed on from the calling thread; the router shows it on the UI thread.
    paymentResultHandler.showDialog(event)
  }

  override fun showDeliveryConfirmation() {
    activityProvider.currentActivity?.runOnUiThread {
      // Back to the pickup sheet, where the confirmation is shown.
      getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
    }
    // This runs on the caller's thread, not inside the queued block, so from a background thread
    // the dialog request can reach the router before the pop has run.
    dialogNavigator.showDialog(DialogEvents.DELIVERY_CONFIRMATION_DIALOG)
  }


  override fun showBookingUnavailable() {
    activityProvider.currentActivity?.runOnUiThread {
      dialogNavigator.showDialog(GenericDialogErrorEvent())
    }
  }

  override fun showDeliveryDetails() {
    activityProvider.currentActivity?.runOnUiThread {
        // The order form is opened unconditionally, whatever the current destination is.
        getNavController()?.navigate(R.id.nav_graph_delivery_action_order_form)


    }
  }

  override fun showDeliveryUnavailable() {
    activityProvider.currentActivity?.runOnUiThread {
      dialogNavigator.showDialog(DeliveryUnavailableEvent(null, null))
    }
  }

  /**
   * This passes straight through to the repository, and a failure Result is returned to the caller
   * untouched.
   */
  suspend fun searchPlaces(
    searchTerm: String?,
    useCurrentLocation: Boolean,
  ): Result<AutoCompleteResult> =
    placeSearchRepository.searchPlaces(searchTerm, useCurrentLocation)

  suspend fun fetchPlaceDetails(placeId: String): Result<DomainAddress> =
    placeSearchRepository.fetchPlaceDetails(placeId)

  override fun hideDeliveryDialog() {
    activityProvider.currentActivity?.runOnUiThread {
      // Unlike dismissDeliveryDialog, this pops whatever entry is on top without checking which
      // one it is.
      getNavController()?.popBackStack()
    }
  }

  override fun showAddress(bookingId: String, placeInfo: String) {
    activityProvider.currentActivity?.runOnUiThread {
      // The booking id and place info travel under the PlacePickerConstants keys that the
      // destination-address screen reads.
      getNavController()?.navigate(
        R.id.nav_graph_delivery_action_search_delivery_destination_address,
        bundleOf(
          PlacePickerConstants.INSTANCE_BOOKING_ID to bookingId,
          PlacePickerConstants.INSTANCE_EXTRA_PLACE_INFO to placeInfo
        )
      )
    }
  }

  override fun showRouteUnavailable() {
    activityProvider.currentActivity?.runOnUiThread {
      getNavController()?.navigate(R.id.nav_graph_booking_action_offer_address_on_error)
    }
  }

  override fun showFavouritePlace(favourite: DomainFavourite) {
    activityProvider.currentActivity?.runOnUiThread {
      // Only leaves the favourite actions sheet; calls from elsewhere are ignored.
      if (getNavController()?.currentDestination?.id == R.id.nav_graph_booking_favourite_actions) {
        // This uses the same action as showAddress, but the bundle carries only the favourite, not
        // a booking id.
        getNavController()?.navigate(
          R.id.nav_graph_delivery_action_search_delivery_destination_address,
          bundleOf(
            PlacePickerConstants.EXTRA_FAVOURITE_DETAILS to favourite,
          )
        )
      }
    }
  }

  override suspend fun onPaymentAuthorizationDismissed() {
    bookingRepository.fetchCurrentBooking(forceRefresh = true)
    activityProvider.currentActivity?.runOnUiThread {
      // From the order form the user goes back to the pickup sheet; from any screen above the
      // form, the pop stops at the form.
      if (getNavController()?.currentDestination?.id == R.id.nav_graph_delivery_order_form) {
        getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
      } else {
        // From the authorization screen, back to the order form.
        getNavController()?.popBackStack(R.id.nav_graph_delivery_order_form, false)
      }
    }
  }

  override fun showDeliveryPending() {
    activityProvider.currentActivity?.runOnUiThread {
      getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)
    }
  }

  override fun navigateBack() {
    activityProvider.currentActivity?.runOnUiThread {
      getNavController()?.popBackStack()
    }
  }

  override suspend fun onDeliveryConfirmed() {
    val booking = bookingRepository.getBooking()
    // The outcomes are: an UPCOMING_BOOKING status leads to pre-booking confirmation; otherwise an
    // assigned vehicle leads to driver details; otherwise pending tracking. A Failure result
    // navigates nowhere.
    when (booking) {
      is Result.Success -> {
        if (booking.value.status == DomainBookingStatus.UPCOMING_BOOKING) activityProvider.currentActivity?.runOnUiThread {
          getNavController()?.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation)
        }
        else booking.value.vehicle?.let {
          activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
          }
        } ?: run {
          // No vehicle assigned yet, or no activity to run on: the pending ride's tracking
          activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)
          }
        }
      }
      is Result.Failure -> {}
    }
  }

  /**
   * The first fragment of the activity's manager is treated as the nav host, and only the last of
   * its child fragments is compared. javaClass.name is the fully qualified class name, so a simple
   * name never matches. With no activity, no fragments or no child fragments, the result is false.
   */
  fun hasFragmentOfClass(className: String): Boolean {
    val navHostFragmentManager = activityProvider.currentActivity?.supportFragmentManager
    if (navHostFragmentManager != null && navHostFragmentManager.fragments.isNotEmpty()) {
      val navHostFragment: Fragment? = navHostFragmentManager.fragments[0]
      if (navHostFragment != null) {
        val fragmentManager: FragmentManager = navHostFragment.childFragmentManager
        // With no child fragments, last is -1, which the next line turns into false instead of an
        // index error.
        val last = fragmentManager.fragments.size - 1
        if (last < 0) return false
        return fragmentManager.fragments[last].javaClass.name == className
      }
    }
    return false
  }
  // The delivery form's own steps, each a NavigationTask (see there for the action numbers).

  /** Opens the delivery order form. */
  override fun open() {
    // NavigationTask is itself the Runnable given to runOnUiThread. It is built with this
    // coordinator and the step's action number.
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 4))
  }

  override fun goToDateSelection() {
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 2))
  }

  override fun goToSetPickupAddress() {
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 13))
  }

  override fun goToSetDeliveryAddress() {
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 0))
  }

  override fun goToPaymentSelector() {
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 1))
  }

  /**
   * The card authorization of the placed delivery, with the card's method id and client secret
   * (the step of app.booking.navigation.PaymentNavigationTask's delivery case, which compiles only
   * with the booking activity).
   */
  override fun goToPaymentAuthorization(code: String?, hostId: String?) {
    // The method id and client secret are stored under literal keys that the authorization screen
    // reads, and either value may be null.
    activityProvider.currentActivity?.runOnUiThread {
      getNavController()?.navigate(
        R.id.nav_graph_booking_action_delivery_payment_authorization,
        bundleOf("authorizationPaymentMethodId" to code, "authorizationClientSecret" to hostId)
      )
    }
  }

  /** Adding a card is the payment methods flow's own activity. */
  override fun goToAddCreditCard() {
    // The activity is captured once, so the same activity both runs the block and starts the new
    // one. When there is none, nothing happens.
    val activity = activityProvider.currentActivity ?: return
    activity.runOnUiThread {
      // setClassName with a Context resolves the ADD_PAYMENT_METHOD class name inside this
      // activity's own package.
      activity.startActivity(Intent().setClassName(activity, PaymentNavigator.ADD_PAYMENT_METHOD))
    }
  }

  /** The favourite's actions sheet (the step of app.booking.navigation.FavouriteNavigationTask's delivery case). */
  override fun goToFavouriteActions(favourite: DomainFavourite) {
    activityProvider.currentActivity?.runOnUiThread {
      // The favourite is passed under the literal key "favourite", which the actions sheet reads.
      getNavController()?.navigate(R.id.nav_graph_booking_action_favourite_actions, bundleOf("favourite" to favourite))
    }
  }

  /** Creating or renaming a favourite opens the manage-favourites flow on that request. */
  override fun goToCreateFavourite(params: NavigationParams.CreateFavourite) = manageFavouritesFlow.start(params)

  /**
   * This starts the same manage-favourites flow as goToCreateFavourite, using its own params type.
   */
  override fun goToAlreVel(params: NavigationParams.AlreVel) = manageFavouritesFlow.start(params)

  /** Leaves the delivery for the pickup sheet. */
  override fun dismiss() {
    // Action 3 is the NavigationTask step for leaving the delivery.
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 3))
  }

  override fun onPickupAddressDismissed() {
    // Each of the three dismissal callbacks that follow queues its own numbered NavigationTask
    // step and does not refresh the booking.
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 5))
  }

  override fun onDeliveryAddressDismissed() {
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 6))
  }

  override fun onPaymentDismissed() {
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 7))
  }

  /** After the authorization's error, back to the order form. */
  override fun onPaymentAuthorizationError() {
    // Action 11 is the step that returns to the order form after an authorization error. Unlike
    // onPaymentAuthorizationDismissed, it does not refresh the booking first.
    activityProvider.currentActivity?.runOnUiThread(NavigationTask(this, 11))
  }
}
