package app.delivery.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.booking.data.BookingRepository
import booking.DomainBookingStatus
import app.result.Result
import app.delivery.domain.ApiClient
import navigation.FavouritesNavigator
import app.delivery.domain.PlaceSearchRepository
import app.events.DialogEvents
import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams
import app.payment.StateRouter
import app.places.PlaceData
import app.ui.findNavController
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.sixfiveninetaxis.passengerapp.booking.R

/**
 * Drives the booking nav host for the delivery flow. Each screen change runs on the current
 * activity's UI thread, and it is silently skipped when there is no current activity or no nav
 * controller.
 */
class PlaceDeliveryCoordinatorImpl(
  private val activityProvider: AppLifecycleCallbacks,
  private val bookingRepository: BookingRepository,
  private val dialogNavigator: ApiClient,
  private val paymentResultHandler: StateRouter,
  private val placeSearchRepository: PlaceSearchRepository,
) : FavouritesNavigator {

  /**
   * Looked up again on every call so it follows whichever activity is current. Null when there is
   * no activity or it has no booking nav host.
   */
  fun getNavController(): NavController? {
    return findNavController(activityProvider.getCurrentActivity(), R.id.activity_booking_nav_host)
  }

  override suspend fun onDeliveryOrderDismissed() {
    // The booking is refreshed before leaving, so the root booking screen sees the latest state.
    bookingRepository.refreshBooking()
    activityProvider.getCurrentActivity()?.runOnUiThread {
      // The action is only fired from bookingDetails; from any other destination nothing happens.
      if (getNavController()?.currentDestination?.id == R.id.bookingDetails) {
        getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToRootBooking)
      }
    }
  }

  override fun dismissDeliveryDialog() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      (getNavController()?.currentBackStackEntry?.destination?.id)?.let {
        // Only these two screens are popped; any other top entry stays on the back stack.
        if (it == R.id.bookingDetails || it == R.id.makeDelivery) getNavController()?.popBackStack()
      }
    }
  }

  override suspend fun handlePaymentResult(params: NavigationParams) {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.popBackStack()
    }
  }

  override fun showNoDriverMessage() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToTryAgainLater)
    }
  }

  fun forwardPaymentEvent(event: NavigationParams.PaymentEvent) {
    // Passed on from the calling thread, without switching to the UI thread.
    paymentResultHandler.route(event)
  }

  override fun showDeliveryConfirmation() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToDeliveryConfirmation)
    }
    // runOnUiThread runs at once on the UI thread but is queued from other threads, so this event
    // may be sent before the navigation above happens.
    dialogNavigator.navigate(DialogEvents.DELIVERY_CONFIRMATION_DIALOG)
  }


  override fun showBookingUnavailable() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToBookingUnavailable)
    }
  }

  override fun showDeliveryDetails() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
        getNavController()?.navigate(R.id.action_booking_details_delivery_to_bookingDetailsScrollDeliveryFragment)


    }
  }

  override fun showDeliveryUnavailable() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToDeliveryUnavailable)
    }
  }

  suspend fun searchPlaces(
    searchTerm: PlaceData,
    sessionToken: PlaceData,
  ): Result<PlaceData> =
    placeSearchRepository.searchPlaces(searchTerm, sessionToken)

  suspend fun fetchPlaceDetails(placeId: PlaceData): Result<PlaceData> =
    placeSearchRepository.fetchPlaceDetails(placeId)

  override fun hideDeliveryDialog() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.popBackStack()
    }
  }

  override fun showAddress(bookingId: String, placeInfo: String) {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(
        R.id.actionBookingDetailsDeliveryToDeliveryAddressSearch,
        bundleOf(
          PlacePickerConstants.INSTANCE_BOOKING_ID to bookingId,
          PlacePickerConstants.INSTANCE_EXTRA_PLACE_INFO to placeInfo
        )
      )
    }
  }

  override fun showRouteUnavailable() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToRouteUnavailable)
    }
  }

  override fun showFavouritePlace(favourite: DomainFavourite) {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      // Only leaves the favourite search screen; calls from elsewhere are ignored.
      if (getNavController()?.currentDestination?.id == R.id.searchFavourite) {
        getNavController()?.navigate(
          R.id.actionDeliverySearchFavouriteToDeliveryAddressSearch,
          bundleOf(
            PlacePickerConstants.EXTRA_FAVOURITE_DETAILS to favourite,
          )
        )
      }
    }
  }

  override suspend fun onPaymentAuthorizationDismissed() {
    bookingRepository.refreshBooking()
    activityProvider.getCurrentActivity()?.runOnUiThread {
      if (getNavController()?.currentDestination?.id == R.id.bookingDetails) {
        getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToRootBooking)
      } else {
        getNavController()?.navigate(R.id.actionPaymentAuthorizationDeliveryToRootBooking)
      }
    }
  }

  override fun showDeliveryPending() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToMakeDelivery)
    }
  }

  override fun navigateBack() {
    activityProvider.getCurrentActivity()?.runOnUiThread {
      getNavController()?.popBackStack()
    }
  }

  override suspend fun onDeliveryConfirmed() {
    val booking = bookingRepository.fetchBooking()
    when (booking) {
      is Result.Success -> {
        if (booking.value.status == DomainBookingStatus.UPCOMING_BOOKING) activityProvider.getCurrentActivity()?.runOnUiThread {
          getNavController()?.navigate(R.id.actionDeliveryNumberPlacedToDeliveryOnRoot)
        }
        else booking.value.vehicle?.let {
          activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.actionOnboardToBookingRoot)
          }
        } ?: run {
          // No vehicle assigned yet, or no activity to run on: fall back to the booking root
          activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.actionBookingDetailsDeliveryToRootBooking)
          }
        }
      }
      is Result.Failure -> {}
    }
  }

  /**
   * True when the top child fragment of the activity's first fragment has exactly this class name.
   * This is the fully qualified JVM name, so nested classes use '$'. False when there is no
   * activity or it has no fragments.
   */
  fun hasFragmentOfClass(className: String): Boolean {
    val navHostFragmentManager = activityProvider.getCurrentActivity()?.supportFragmentManager
    if (navHostFragmentManager != null && navHostFragmentManager.fragments.isNotEmpty()) {
      // The first fragment of the activity is taken to be the nav host.
      val navHostFragment: Fragment? = navHostFragmentManager.fragments[0]
      if (navHostFragment != null) {
        val fragmentManager: FragmentManager = navHostFragment.childFragmentManager
        val last = fragmentManager.fragments.size - 1
        return fragmentManager.fragments[last].javaClass.name == className
      }
    }
    return false
  }
}
