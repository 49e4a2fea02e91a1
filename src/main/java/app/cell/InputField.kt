package app.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import ui.model.InputFieldModel

/**
 * A form field that is not typed into: its title, then its value (the hint while it has none) and
 * its error line. Tapping the value runs the model's onClick, for example to open an address
 * search.
 */
@Composable
fun InputField(
    viewModifier: Modifier = Modifier,
    isFocusable: Boolean = false,
    inputFieldModel: InputFieldModel
) {
    val value = inputFieldModel.value
    renderLabeledText(viewModifier, inputFieldModel) {
        Text(
            text = if (value.isNullOrEmpty()) inputFieldModel.hint.orEmpty() else value,
            modifier = Modifier
                .fillMaxWidth()
                .focusable(isFocusable)
                .clickable(enabled = inputFieldModel.onClick != null) { inputFieldModel.onClick?.invoke() }
                .padding(vertical = AppDimens.textFieldPaddingVertical),
            color = if (value.isNullOrEmpty()) LocalColors.current.hint else LocalColors.current.onBackground,
            style = AppTheme.inputStyle
        )
    }
}
