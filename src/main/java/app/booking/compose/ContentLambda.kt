/*
 * Bundles a modifier and five composable slots into a function object that, when invoked, lays
 * them out with FormLayout.
 */
package app.booking.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentLambda(
    private val modifier: Modifier,
    private val header: @Composable () -> Unit,
    private val body: @Composable () -> Unit,
    private val footer: @Composable () -> Unit,
    private val actions: @Composable () -> Unit,
    private val overlay: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The overlay slot is passed to FormLayout as details; every other slot keeps its own
        // name.
        FormLayout(
            modifier = modifier,
            header = header,
            body = body,
            footer = footer,
            actions = actions,
            details = overlay
        )
    }
}
