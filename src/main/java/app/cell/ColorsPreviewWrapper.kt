/*
 * Function object that composes a ButtonDivider in the color it was built with.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ColorsPreviewWrapper(
    private val color: Color,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonDivider(color)
    }
}
