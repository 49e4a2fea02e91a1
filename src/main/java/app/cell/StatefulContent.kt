/*
 * Captures an address, a modifier and an enabled flag, so that a later composable invoke can pass
 * all three to drawCollapsible.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.address.RideAddress

private class StatefulContent(
    private val state: RideAddress,
    private val stateful: Modifier,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke() = drawCollapsible(state, stateful, enabled)

}
