/*
 * Captures a modifier and a click callback and passes both to drawChevron when invoked.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OnClickLambda(private val modifier: Modifier, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        drawChevron(modifier, onClick)
    }
}
