/*
 * Captures a MapPinAddress and draws it with drawMapPin when invoked.
 */
package app.cell

import androidx.compose.runtime.Composable
import app.address.MapPinAddress

private class StateContentWrapper(private val state: MapPinAddress) {

    @Composable
    operator fun invoke() = drawMapPin(state)

}
