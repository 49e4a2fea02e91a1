/*
 * Holds two ready-made composable lambdas for the add-email screen. One draws only the title. The
 * other builds the full screen from a back-arrow toolbar, a hinted input field and a continue
 * button.
 */
package app.address

import androidx.compose.runtime.Composable
import com.sixfiveninetaxis.passengerapp.R
import androidx.compose.ui.res.stringResource as localizedString
import icon.IconModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

object AddEmailComposables {
    val placeholderContent: @Composable () -> Unit = { EmailScreenTitle() }

    val addEmailScreenContent: @Composable () -> Unit = {
            EmailScreenContent(
                header = ToolbarModel(
                    toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left)
                ),
                emailField = InputFieldModel(hint = localizedString(R.string.addEmail_screen_hint_email)),
                continueState = PrimaryButtonModel(
                    title = localizedString(R.string.continue_button_input),
                    onClick = NoOpAction
                )
            )
    }
}
