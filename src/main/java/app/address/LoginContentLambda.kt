/*
 * Composable that hands its two InputFieldModel arguments and its PrimaryButtonModel unchanged to
 * NamesFields.
 */
package app.address

import androidx.compose.runtime.Composable
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

@Composable
fun LoginContentLambda(
    state: InputFieldModel,
    uiEvents: InputFieldModel,
    onAction: PrimaryButtonModel
) {
    NamesFields(state, uiEvents, onAction)
}
