/*
 * Backs the pickup screen by loading favourites, a delivery chip, a pairing chip and a rating
 * banner, and posting each one to its own LiveData. Each refresh logs a viewed event, reloads
 * favourites into list rows, and resolves the chips and banner one after another in a single IO
 * job. Taps and dismissals go to the injected suspend callbacks or to coroutine objects built with
 * this view model. Most of these are launched in viewModelScope, so they stop when the view model
 * is cleared.
 */
package pickup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autocomplete.AddressAutoCompleteHelper
import addressitems.AddressListModel
import dispatch.DispatcherRunner
import ui.model.BannerModel
import ui.model.BannerType
import ui.model.ChipModel
import app.booking.Booking2
import address2.BookingAddressUpdater
import app.cell.CellModel
import icon.IconModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.sixfiveninetaxis.passengerapp.R
import booking.presentation.BookingEvent as BookingBannerType
import booking.presentation.CoverageAvailableEvent
import analytics.events.DeliveryViewedEvent
import analytics.events.PairPayIconViewedEvent
import analytics.events.PickupViewedEvent
import analytics.events.TripRatingSectionSelectedEvent
import favouriterows.mapFavouriteRow
import app.format.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listitems.ListItem
import app.repository.Loader
import app.repository.Repository
import app.navigation.NavigationParams
import app.result.Result
import app.event.Event as RideState
import app.util.safeLet
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppString
import app.ui.getFormattedString

class PickupViewModel(
  application: Application,
  internal val dataSource: BookingAddressUpdater,
  private val deliveryEnabled: Loader<Boolean>,
  private val pairingEnabled: Loader<Boolean>,
  internal val unratedBookingSource: Repository<Booking2>,
  private val favouritesRepository: AddressAutoCompleteHelper,
  private val dateFormatter: DateFormatter,
  internal val onDismissBanner: suspend () -> Unit,
  internal val onBookingEvent: (NavigationParams.CreateFavourite) -> Unit,
  internal val onFavouriteSelected: (DomainFavourite) -> Unit,
  internal val onAddressFieldChanged: suspend (AddressFieldType) -> Unit,
  private val onRequestDismiss: suspend () -> Unit,
  internal val onRetry: () -> Unit,
  internal val onDeliveryChipTapped: suspend () -> Unit,
  internal val onPairingChipTapped: suspend () -> Unit,
  internal val onBannerAction: suspend () -> Unit,
  private val onSearchQueryChanged: (String?) -> Unit,
  internal val analytics: DispatcherRunner
) : ViewModelBase(application) {

  /**
   * Holds the latest banner-resolving job, so that a new refresh cancels the previous one before
   * it can post stale chips or banners.
   */
  private var refreshJob: Job? = null
  private var favouritesJob: Job? = null

  private var bannerType: BookingBannerType? = null
  /**
   * Guarded by its own monitor because refreshFavourites writes it on an IO thread while
   * findFavouriteById may read it from any thread.
   */
  private val favourites = mutableListOf<AddressListModel>()

  var rideState = MutableLiveData<RideState<PickupEvent>>()
  var ratingBanner = MutableLiveData<BannerModel?>()
  val deliveryBanner = MutableLiveData<ChipModel>()
  val pairingBanner = MutableLiveData<ChipModel>()
  val favouriteBanners = MutableLiveData<List<ListItem>>()

  /**
   * Returns null before the first successful fetch or when no id matches; if ids repeat, the first
   * match in fetch order wins.
   */
  fun findFavouriteById(id: String): AddressListModel? = synchronized(favourites) { favourites.find { it.id == id } }
  fun refreshFavourites() {
    // Cancelling the earlier fetch keeps a slower, older result from replacing a newer one.
    favouritesJob?.cancel(null)
    favouritesJob = viewModelScope.launch(Dispatchers.IO) {
      // On a failed result nothing is cleared, so the previous cache and rows stay on screen.
      val result = favouritesRepository.fetchSuggestions("", true)
      if (result is Result.Success) {
        val favourite = result.value
        // Clearing and refilling happen under one lock, so a lookup never sees a half-replaced
        // list.
        synchronized(favourites) {
          favourites.clear()
          favourites.addAll(favourite.items)
        }
        // Entries the row mapper cannot display are skipped
        val output = favourite.items.mapNotNull {
          mapFavouriteRow(
            getApplication<Application>(),
            it,
            { selected: DomainFavourite -> onFavouriteSelected(selected) },
            { type: AddressFieldType -> viewModelScope.launch(Dispatchers.IO) { onAddressFieldChanged(type) } },
            { event: NavigationParams.CreateFavourite -> onBookingEvent(event) },
            ItemSelectedAction(this@PickupViewModel),
          )
        }
        // postValue is used because this runs off the main thread.
        favouriteBanners.postValue(output)
      }
    }
  }


  override fun refresh() {
    // The event is sent on every refresh, including repeated ones.
    dispatch(analytics, PickupViewedEvent)
    refreshFavourites()

    refreshJob?.cancel()
    refreshJob = viewModelScope.launch(Dispatchers.IO) { resolveOtherBanners() }

    // The banner action is launched separately from refreshJob, so the next refresh does not
    // cancel it.
    if (bannerType == CoverageAvailableEvent) {
      viewModelScope.launch(Dispatchers.Main) { onBannerAction() }
    }
  }

  override fun requestDismiss() {
    viewModelScope.launch(Dispatchers.IO) { onRequestDismiss() }
  }

  private suspend fun resolveOtherBanners() {
    // The steps run in order: the pairing chip waits for the delivery loader, and the rating
    // banner waits for both.
    showDeliveryChipIfNecessary()
    showPairingChipIfNecessary()
    // A null result is posted too, which removes a banner left from an earlier refresh.
    ratingBanner.postValue(withContext(Dispatchers.IO) { resolveRatingBannerIfNecessary() })
  }

  // Builds the rating banner only when there is an unrated booking that has a date
  internal suspend fun resolveRatingBannerIfNecessary(): BannerModel? {
    // A failed load is treated like having no unrated booking, so no banner is built.
    val booking = when (val result = unratedBookingSource.load()) {
      is Result.Success -> result.value
      is Result.Failure -> null
    }
    return safeLet(booking, booking?.date) { unratedBooking, date ->
      val formattedDate = dateFormatter.format2(date)
      val title = getAppString(R.string.latest_trip_rating_section_title)
      val description = getFormattedString(R.string.latest_trip_rating_section_description, formattedDate)
      BannerModel(
        CellModel(
          title = title,
          subtitle = description,
          icon = IconModel(
            drawableRes = R.drawable.ic_clear,
            onClick = {
              viewModelScope.launch(Dispatchers.IO) { onDismissBanner() }
                .invokeOnCompletion { ratingBanner.postValue(null) }
            }
          ),
          onClick = {
            dispatch(analytics, TripRatingSectionSelectedEvent)
            onSearchQueryChanged(unratedBooking.id)
          }
        ),
        BannerType.Positive,
      )
    }
  }

  internal suspend fun showDeliveryChipIfNecessary() {
    val result = deliveryEnabled.load()
    // A failed load counts as disabled rather than surfacing an error.
    val isEnabled = if (result is Result.Success) result.value else false
    // The chip is posted in every case, with visibility carrying the flag, so a chip shown earlier
    // is hidden once the feature turns off.
    deliveryBanner.postValue(
      ChipModel(
        R.drawable.ic_shopping_bag,
        getAppString(R.string.delivery_banner_label_accessibility),
        ::onDeliveryChipSelected,
        isVisible = isEnabled
      )
    )
    // The viewed event is sent only when the chip is visible, once for each refresh.
    if (isEnabled) {
      dispatch(analytics, DeliveryViewedEvent)
    }
  }

  internal suspend fun showPairingChipIfNecessary() {
    val result = pairingEnabled.load()
    // A failed load hides the chip, the same as for delivery.
    val isEnabled = if (result is Result.Success) result.value else false
    // Always posted, so a disabled flag hides a previously visible chip.
    pairingBanner.postValue(
      ChipModel(
        R.drawable.ic_map,
        getAppString(R.string.pair_pay_banner_label_accessibility),
        ::onPairingChipSelected,
        isVisible = isEnabled
      )
    )
    // Sent only for a visible chip, and again on every refresh.
    if (isEnabled) {
      dispatch(analytics, PairPayIconViewedEvent)
    }
  }

  private fun onDeliveryChipSelected() {
    // Passed to ChipModel as a function reference; each tap starts a new IO coroutine that runs
    // the handler object.
    viewModelScope.launch(Dispatchers.IO) { OnDeliveryChipSelectedCoroutine(this@PickupViewModel)() }
  }

  private fun onPairingChipSelected() {
    viewModelScope.launch(Dispatchers.IO) { OnPairingChipSelectedCoroutine(this@PickupViewModel)() }
  }

  /**
   * The booking screen reports a location or coverage failure for the pickup: its warning banner
   * shows (HandleCurrentLocationEventCoroutine).
   */
  fun displayFallbackMarker(event: BookingBannerType) {
    // Each event starts its own IO coroutine, so several events can be handled at the same time.
    viewModelScope.launch(Dispatchers.IO) { HandleCurrentLocationEventCoroutine(event, this@PickupViewModel)() }
  }

  /** The destination field is chosen on the pickup sheet: the coordinator is told, as for a favourite's destination. */
  internal suspend fun prepareDestinationSearch() {
    // Runs inside the caller's coroutine and context, while the chip handlers above launch their
    // own.
    OnDestinationSelectedCoroutine(this)()
  }
}
