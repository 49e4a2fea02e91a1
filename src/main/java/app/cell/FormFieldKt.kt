/*
 * Renders labeled form inputs from an InputFieldModel, with each input framed by
 * renderLabeledText: an uppercased title above and the model's error text below when present. The
 * two focusable variants pass the model's value, hint and change callback into suggestion text
 * fields. They chain keyboard focus to a next FocusRequester and request focus once when the model
 * marks the field focused. renderSurfaceCard instead places the content inside a flat white button
 * whose click goes to the model's onClick.
 */
package app.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.InputFieldModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun renderFocusableTextField(
    modifier: Modifier = Modifier,
    model: InputFieldModel = InputFieldModel(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    // A null value or hint becomes an empty string below. The error state is set only when
    // errorText is neither null nor empty.
    val value = model.value
    val placeholder = model.hint
    val onTextChanged = model.onValueChange
    val hasError = !model.errorText.isNullOrEmpty()

    renderLabeledText(modifier, model) {
        // The change lambda is remembered per onTextChanged, so the same instance survives
        // recompositions until the model supplies a new callback; a null callback makes edits do
        // nothing. focusOrder makes nextFocusRequester the next field when focus moves forward.
        SuggestionField(value.orEmpty(),
            placeholder.orEmpty(),
            remember(onTextChanged) { { text: String -> onTextChanged?.invoke(text) } },
            model.suggestions,
            modifier = Modifier.focusOrder(focusRequester) { next = nextFocusRequester },
            isError = hasError,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions)
    }

    // Keyed on Unit, the effect runs once while it stays in composition, so focus is requested
    // when isFocused first becomes true, not on every recomposition. It runs again only after
    // isFocused goes false and later true. The empty onDispose is required by DisposableEffect.
    if (model.isFocused)
        DisposableEffect(Unit)  {
            focusRequester.requestFocus()
            onDispose { }
        }
}

@Composable
fun renderSurfaceCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel()) =
    renderLabeledText(modifier, model) {
        // Zero padding and zero elevation make the button look like a plain white field. A null
        // onClick becomes an empty handler.
        Button(
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            onClick = model.onClick ?: {},
            contentPadding = PaddingValues(0.dp),
            shape = AppTheme.shapes.small,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp)
        ) {
            // enabled and the error flag go only to the inner content, not to the Button itself.
            ButtonContent(model.value, model.hint, model.onValueChange, enabled, !model.errorText.isNullOrEmpty())
        }
}

@Composable
fun renderLabeledText(
    modifier: Modifier = Modifier,
    model: InputFieldModel = InputFieldModel(),
    content: @Composable () -> Unit) {
    val text = model.title
    val errorText = model.errorText

    // The bottom padding spaces consecutive fields apart.
    Column(modifier.padding(bottom = AppDimens.fieldSpacing)) {
        Text(text.uppercase(),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_xsmall)),
            color = LocalColors.current.primary,
            style = AppTheme.typography.titleStyle)
        content()
        // The error line is drawn whenever errorText is non-null, placed after the content.
        errorText?.let {
            Text(it,
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.padding_small)),
                color = LocalColors.current.error,
                style = AppTheme.typography.bodyStyle)
        }
    }
}


@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun renderFocusableFieldWithAction(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    visualTransformation: VisualTransformation = VisualTransformation.None) {


    // Same derivation as renderFocusableTextField, plus the trailing icon handler, which is passed
    // through unchanged.
    val value = model.value
    val placeholder = model.hint
    val onTextChanged = model.onValueChange
    val onIconClick = model.onTrailingIconClick
    val hasError = !model.errorText.isNullOrEmpty()

    renderLabeledText(modifier, model) {
        BasicSuggestionField(value.orEmpty(),
            placeholder.orEmpty(),
            remember(onTextChanged) { { text: String -> onTextChanged?.invoke(text) } },
            Modifier.focusOrder(focusRequester) { next = nextFocusRequester },
            onIconClick,
            enabled = enabled,
            isError = hasError,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation)
    }

    // The same one-time focus request as in renderFocusableTextField.
    if (model.isFocused)
        DisposableEffect(Unit)  {
            focusRequester.requestFocus()
            onDispose { }
        }
}
