/*
 * Composable that draws the holder's ride card through AddressViews.drawRideCard and keeps no
 * state of its own.
 */
package presentation.accountswitch

import androidx.compose.runtime.Composable
import app.cell.AddressViews

@Composable
fun SwitchAccountContent(stateHolder: SwitchAccountStateHolder) {
    stateHolder.let {
        val rideCard = it.rideCard
        AddressViews.drawRideCard(rideCard)
    }
}
