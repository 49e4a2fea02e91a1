/*
 * Compose UI for the registration names step, driven by an OnboardingNameViewModel. NamesScreen
 * collects the toolbar, the first-name and last-name field models and the continue button model.
 * NamesScreenContent places a placeholder above and the fields below inside ToolbarScaffold.
 * NamesFields chains focus from the first-name field to the last-name field. Either the Done key
 * on the last field or a button tap hides the keyboard before running the view model's click
 * action. NamesScreenTitle renders a fixed title string.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cell.BasicSuggestionField
import app.cell.PrimaryButton
import app.onboarding.names.OnboardingNameViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
fun NamesScreen(viewModel: OnboardingNameViewModel) {
    val header = viewModel.headerState.observeAsState(ToolbarModel())
    // Both field models are read through value directly rather than observed as LiveData, and
    // neither has a fallback.
    val firstName = viewModel.firstNameField.value
    val lastName = viewModel.lastNameField.value
    // Until the button LiveData emits, a disabled model with an empty title and NamesNoOpAction
    // stands in, so nothing can be submitted early.
    val continueState = viewModel.continueButtonState.observeAsState(
        PrimaryButtonModel(
            title = "",
            isEnabled = false,
            onClick = NamesNoOpAction
        )
    )
    NamesScreenContent(
        header = header.value ?: ToolbarModel(),
        firstNameField = firstName,
        lastNameField = lastName,
        continuePrimaryAction = continueState.value
    )
}

@Composable
fun NamesScreenContent(
    header: ToolbarModel,
    firstNameField: InputFieldModel,
    lastNameField: InputFieldModel,
    continuePrimaryAction: PrimaryButtonModel
) {
    ToolbarScaffold(
        toolbar = header,
        topContent = { NamesComposables.placeholderContent() },
        bottomContent = { NamesFields(firstNameField, lastNameField, continuePrimaryAction) }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NamesFields(
    firstName: InputFieldModel,
    lastName: InputFieldModel,
    continuePrimaryAction: PrimaryButtonModel
) {
    // remember keeps the three FocusRequesters the same across recompositions, so the focusOrder
    // link and the field wiring keep pointing at the same focus nodes.
    val firstFocus = remember { FocusRequester() }
    val secondFocus = remember { FocusRequester() }
    val spacerFocus = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the software keyboard before running the button action.
    val finalize: () -> Unit = remember(keyboardController, continuePrimaryAction) {
        {
            keyboardController?.hide()
            // continuePrimaryAction is a remember key, so a new model from the view model rebuilds
            // this lambda and the current onClick is the one called.
            continuePrimaryAction.onClick()
        }
    }

    Column(
        modifier = Modifier.padding(AppDimens.dimen66),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasicSuggestionField(
            value = firstName.value.orEmpty(),
            hint = firstName.hint.orEmpty(),
            onValueChange = { newText -> firstName.onValueChange(newText) },
            modifier = Modifier
                .fillMaxWidth()
                .focusOrder(firstFocus) { next = secondFocus },
            focusRequester = firstFocus,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        BasicSuggestionField(
            value = lastName.value.orEmpty(),
            hint = lastName.hint.orEmpty(),
            onValueChange = { newText -> lastName.onValueChange(newText) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding_default)),
            focusRequester = secondFocus,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(continuePrimaryAction, finalize) {
                    {
                        // Done submits only while the button is enabled; when isEnabled is false
                        // the key runs nothing here, so the keyboard cannot get past a disabled
                        // button.
                        if (continuePrimaryAction.isEnabled) {
                            finalize()
                        }
                    }
                }
            )
        )

        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.padding_medium))
                .focusTarget()
                .focusRequester(spacerFocus),
            model = continuePrimaryAction.copy(onClick = finalize)
        )
    }
}

@Composable
fun NamesScreenTitle() {
    Text(
        text = stringResource(id = R.string.registrationNames_screen_title),
        color = LocalColors.current.onPrimary,
        style = AppTheme.bodyStyle
    )
}
