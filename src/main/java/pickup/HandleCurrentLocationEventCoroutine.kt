/*
 * Turns a location event into the banner posted to ratingBanner. Four event types are checked in
 * order, and each maps to a fixed warning banner and returns early. Any other event falls back to
 * the banner computed by ResolveOtherBannersCoroutine on the default dispatcher. Only the coverage
 * case also tracks an analytics event. A tap on the location-disabled banner goes through
 * LocationDisabledAction, while the no-coverage banner reuses the view model's onRetry callback.
 */
package pickup

import androidx.lifecycle.viewModelScope
import com.sixfiveninetaxis.passengerapp.R
import app.ui.getAppString
import analytics.events.CoverageToastViewedEvent
import app.ui.trackEvent
import booking.presentation.CoverageNotAvailableEvent
import booking.presentation.BookingEvent as LocationEvent
import booking.presentation.PickupLocationUnavailableEvent
import booking.presentation.EtaUnavailableEvent
import booking.presentation.NoCoverageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.BannerModel
import ui.model.BannerType
import app.cell.CellModel
import icon.IconModel

class HandleCurrentLocationEventCoroutine(
    private val result: LocationEvent,
    private val viewModel: PickupViewModel
) {
    suspend operator fun invoke() {
        if (result is CoverageNotAvailableEvent) {
            viewModel.trackEvent(viewModel.analytics, CoverageToastViewedEvent)
            val notAvailableInAreaBanner =
                BannerModel(
                    cellModel = CellModel(
                        title = viewModel.getAppString(R.string.coverage_pickup_message_title),
                        subtitle = viewModel.getAppString(R.string.coverage_pickup_message_description)
                    ),
                    bannerType = BannerType.Warning
                )
            // postValue works from a background thread. If several values are posted before the
            // main thread applies them, only the last one is delivered.
            viewModel.ratingBanner.postValue(notAvailableInAreaBanner)
            return
        }

        if (result is PickupLocationUnavailableEvent) {
            val locationDisabledBanner =
                BannerModel(
                    cellModel = CellModel(
                        title = viewModel.getAppString(R.string.pickup_screen_locationError_title),
                        subtitle = viewModel.getAppString(R.string.pickup_screen_locationError_description),
                        icon = IconModel(R.drawable.ic_chevron_right),
                        onClick = LocationDisabledAction(viewModel)
                    ),
                    bannerType = BannerType.Warning
                )
            viewModel.ratingBanner.postValue(locationDisabledBanner)
            return
        }

        // Uses the same title and subtitle as the pickup-unavailable banner; only the tap action
        // differs, which retries instead of handling disabled location.
        if (result is NoCoverageEvent) {
            val noLocationBanner =
                BannerModel(
                    cellModel = CellModel(
                        title = viewModel.getAppString(R.string.pickup_screen_locationError_title),
                        subtitle = viewModel.getAppString(R.string.pickup_screen_locationError_description),
                        icon = IconModel(R.drawable.ic_chevron_right),
                        onClick = viewModel.onRetry
                    ),
                    bannerType = BannerType.Warning
                )
            viewModel.ratingBanner.postValue(noLocationBanner)
            return
        }

        // Like the coverage banner, this GPS error banner has no icon and no tap action.
        if (result is EtaUnavailableEvent) {
            val gpsErrorBanner =
                BannerModel(
                    cellModel = CellModel(
                        title = viewModel.getAppString(R.string.generic_gpsError_title),
                        subtitle = viewModel.getAppString(R.string.generic_gpsError_description)
                    ),
                    bannerType = BannerType.Warning
                )
            viewModel.ratingBanner.postValue(gpsErrorBanner)
            return
        }

        // This is reached only when none of the four event types matched. withContext suspends
        // until the resolver returns its banner.
        val highestPriorityBanner = withContext(Dispatchers.Default) { ResolveOtherBannersCoroutine(viewModel)() }
        viewModel.ratingBanner.postValue(highestPriorityBanner)
    }

    /**
     * Click callback for the location-disabled banner. Each tap launches a new
     * OnLocationDisabledCoroutine in viewModelScope on the default dispatcher, so the work is
     * cancelled when the view model is cleared.
     */
    class LocationDisabledAction(private val viewModel: PickupViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.viewModelScope.launch(
                Dispatchers.Default
            ) { OnLocationDisabledCoroutine(viewModel)() }
        }
    }
}
