/*
 * Chooses what to draw in an address slot: a Caption while loading, otherwise a map pin or a
 * calendar icon, depending on the address subtype.
 */
package app.cell

import androidx.compose.runtime.Composable
import app.address.CalendarAddress
import app.address.MapPinAddress
import app.address.RideAddress

private class LoadingOrStateContent(private val loading: Boolean, private val state: RideAddress) {

    @Composable
    operator fun invoke() {
        // Branch order matters: loading wins over any subtype, and a RideAddress of any other
        // subtype draws nothing.
        when {
            loading -> Caption()
            state is MapPinAddress -> drawMapPin(state)
            state is CalendarAddress -> drawCalendarIcon(state)
        }
    }

}
