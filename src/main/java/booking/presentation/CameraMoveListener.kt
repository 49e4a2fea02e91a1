/*
 * Forwards each camera move's coordinates to the view model's location lookup, passing false for
 * both flags.
 */
package booking.presentation

import com.belronex.booking.presentation.BookingActivity

internal class CameraMoveListener(private val activity: BookingActivity) : Function2<Double, Double, Unit> {
    override fun invoke(latitude: Double, longitude: Double) {
        activity.viewModel.fetchLocationForCoordinates(latitude, longitude, false, false)
    }
}
