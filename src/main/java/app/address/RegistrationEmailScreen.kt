/*
 * Compose UI for the registration email step, driven by an OnboardingEmailViewModel. EmailScreen
 * collects the toolbar, input-field and button models from the view model and passes plain values
 * to EmailScreenContent. EmailScreenContent places a placeholder above and the email fields below
 * inside ToolbarScaffold. EmailFields wires one text field and the continue button so that both
 * the keyboard's Done key and a button tap hide the keyboard and then run the view model's click
 * action. EmailScreenTitle renders a fixed title string.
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.cell.BasicSuggestionField
import app.cell.PrimaryButton
import app.onboarding.email.OnboardingEmailViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
fun EmailScreen(viewModel: OnboardingEmailViewModel) {
    val header = viewModel.toolbarState.observeAsState(ToolbarModel())
    // Unlike the toolbar and button, the field model is read through value directly instead of
    // observeAsState, and it has no fallback.
    val emailField = viewModel.inputState.value
    // Until the button LiveData has emitted, a disabled model with an empty title and
    // EmailNoOpAction is shown, so nothing can be submitted early.
    val continueState = viewModel.buttonState.observeAsState(
        PrimaryButtonModel(
            title = "",
            isEnabled = false,
            onClick = EmailNoOpAction
        )
    )
    // The Elvis fallback covers a null value coming from the toolbar LiveData.
    EmailScreenContent(
        header = header.value ?: ToolbarModel(),
        emailField = emailField,
        continueState = continueState.value
    )
}

@Composable
fun EmailScreenContent(
    header: ToolbarModel,
    emailField: InputFieldModel,
    continueState: PrimaryButtonModel
) {
    ToolbarScaffold(
        toolbar = header,
        topContent = { AddEmailComposables.placeholderContent() },
        bottomContent = { EmailFields(emailField, continueState) }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailFields(
    emailField: InputFieldModel,
    continueState: PrimaryButtonModel
) {
    // remember keeps each FocusRequester the same across recompositions; the first goes to the
    // text field and the second is attached to the button.
    val emailFocusRequester = remember { FocusRequester() }
    val spacerFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the software keyboard before running the button action.
    val submitAction: () -> Unit = remember(keyboardController, continueState) {
        {
            keyboardController?.hide()
            // continueState is a remember key, so a new button model from the view model rebuilds
            // this lambda and this never calls a stale onClick.
            continueState.onClick()
        }
    }

    Column(
        modifier = Modifier.padding(AppDimens.dimen66),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasicSuggestionField(
            value = emailField.value.orEmpty(),
            hint = emailField.hint.orEmpty(),
            onValueChange = { newValue -> emailField.onValueChange(newValue) },
            modifier = Modifier.fillMaxWidth(),
            focusRequester = emailFocusRequester,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(continueState, submitAction) {
                    {
                        // Done submits only while the button itself is enabled; with isEnabled
                        // false the key runs nothing here, matching a disabled button.
                        if (continueState.isEnabled) {
                            submitAction()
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
                .focusRequester(spacerFocusRequester),
            model = continueState.copy(onClick = submitAction)
        )
    }
}

@Composable
fun EmailScreenTitle() {
    Text(
        text = stringResource(id = R.string.registrationEmail_screen_title),
        color = LocalColors.current.onPrimary,
        style = AppTheme.bodyStyle
    )
}
