/*
 * Function object that composes a ButtonLabel from a primary button model, two text styles and an
 * enabled flag.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.model.PrimaryButtonModel

class SimpleCellWrapper(
    private val model: PrimaryButtonModel,
    private val color: Long,
    private val textStyle: TextStyle,
    private val secondaryTextStyle: TextStyle,
    private val enabled: Boolean,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored Long is reinterpreted as the packed ULong value of a Compose Color, so it
        // must already hold the full encoded color.
        ButtonLabel(model, Color(color.toULong()), textStyle, secondaryTextStyle, enabled)
    }
}
