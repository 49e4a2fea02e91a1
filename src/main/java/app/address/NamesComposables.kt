package app.address

import androidx.compose.runtime.Composable
import com.sixfiveninetaxis.passengerapp.R
import resources.localizedString
import icon.IconModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

object NamesComposables {

    /**
     * Shows only the title, with no name fields or button.
     */
    val placeholderContent: @Composable () -> Unit = { NamesScreenTitle() }

    /**
     * The first-name field comes before the last-name field. Continue gets an empty lambda, so
     * tapping it does nothing.
     */
    val namesScreenContent: @Composable () -> Unit = {
        NamesScreenContent(
            toolbarModel = ToolbarModel(toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left)),
            firstNameModel = InputFieldModel(hint = localizedString(R.string.registrationNames_screen_label_firstName)),
            lastNameModel = InputFieldModel(hint = localizedString(R.string.registrationNames_screen_label_lastName)),
            continueModel = PrimaryButtonModel(title = localizedString(R.string.continue_button_input), onClick = {})
        )
    }
}
