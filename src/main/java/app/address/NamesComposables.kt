/*
 * Holds two composable lambdas for the names screen. One shows only its title. The other assembles
 * the whole screen with a back-arrow toolbar, first-name and last-name input fields and a continue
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

object NamesComposables {

    val placeholderContent: @Composable () -> Unit = { NamesScreenTitle() }

    val namesScreenContent: @Composable () -> Unit = {
        NamesScreenContent(
            header = ToolbarModel(toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left)),
            firstNameField = InputFieldModel(hint = localizedString(R.string.registrationNames_screen_label_firstName)),
            lastNameField = InputFieldModel(hint = localizedString(R.string.registrationNames_screen_label_lastName)),
            continuePrimaryAction = PrimaryButtonModel(title = localizedString(R.string.continue_button_input), onClick = {})
        )
    }
}
