/*
 * Builds search inputs: a bordered single-line TextField driven by a SearchItemCellModel, plus two
 * wrappers that observe LiveData. SearchScreen shows an editable field only while its LiveData
 * holds a non-null model. ActionButton shows a disabled copy of the field inside a flat,
 * transparent button that runs the button model's callback when clicked. In SearchField the model
 * owns the text and the callbacks: typing, focus and clearing are passed back through its optional
 * lambdas, and the field shows only what model.text holds.
 */
package app.cell

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.LiveData
import app.theme.AppDimens
import androidx.compose.material.MaterialTheme
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import ui.model.PickupSearchItemButtonModel
import ui.model.SearchItemCellModel

@Composable
fun SearchScreen(model: LiveData<out SearchItemCellModel?>)
{
    // Nothing is composed while the LiveData is unset or null, and each new value recomposes the
    // row with that model.
    model.observeAsState().value?.let {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_default),
                end = dimensionResource(id = R.dimen.padding_default)
            )
        ) {
            SearchField(model = it)
        }
    }
}


@Composable
fun ActionButton(model: LiveData<PickupSearchItemButtonModel>)
{
    val action = model.observeAsState()

    // The button is composed only once the LiveData holds a value, so ActionButton emits nothing
    // before the first emission.
    if(action.readAction() != null)
    {
        Button(
            onClick = action.value?.onClick ?: { },
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_default),
                end = dimensionResource(id = R.dimen.padding_default)
            ),
            shape = RoundedCornerShape(AppDimens.dimen09),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
            contentPadding = PaddingValues(0.dp),
        ) {
            // A new model with enabled = false is built on every recomposition from the button's
            // text, so this field never shows the clear icon or requests focus on its own.
            SearchField(
                model = SearchItemCellModel(
                    text = mutableStateOf(TextFieldValue(action.value?.text ?: "")),
                    enabled = false
                )
            )
        }
    }
}


/**
 * Returns the observed value, which is null until the LiveData first emits.
 */
fun State<PickupSearchItemButtonModel?>.readAction() = this.value


@Composable
fun SearchField(
    model: SearchItemCellModel,
    modifier: Modifier= Modifier
)
{
    // Remembered from the first composition, so the focus callback keeps reporting the first tag
    // even if a later model carries a different one.
    val tag = remember { mutableStateOf(model.tag) }
    // The field's modifier, the clear button and the auto-focus effect below share this requester,
    // so all three act on the same field.
    val focusRequester = remember { FocusRequester() }
    val hint = model.hint
    TextField(
        value = model.text.value,
        onValueChange = { model.onTextChanged?.invoke(it) },
        modifier = modifier.fillMaxWidth().border(1.dp, LocalColors.current.outline, MaterialTheme.shapes.small).focusRequester(focusRequester).onFocusChanged {
            // Fires each time the field gains focus, not when it loses focus.
            if(it.isFocused) model.onFocus?.invoke(tag.value)
        },
        enabled = model.enabled,
        textStyle = AppTheme.inputStyle,
        placeholder = if (hint != null) {
            {
                Text(
                    text = hint,
                    color = LocalColors.current.placeholder,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.hintStyle
                )
            }
        } else null,
        // Clear button, shown only for enabled fields that already contain text
        trailingIcon = if (model.text.value.text.isNotEmpty() && model.onClear != null && model.enabled) {
            {
                // After onClear runs, focus is requested for the field again, so typing can
                // continue there.
                IconButton(onClick = {
                    model.onClear?.invoke()
                    focusRequester.requestFocus()
                }) {
                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                }
            }
        } else null,
        singleLine = true,
        shape = MaterialTheme.shapes.small,
        colors = TextFieldDefaults.textFieldColors(
            textColor = LocalColors.current.onSurface,
            disabledTextColor = LocalColors.current.onSurface,
            backgroundColor = LocalColors.current.surface,
            cursorColor = LocalColors.current.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )

    // The effect is keyed on Unit, so focus is requested once when this branch is entered. It runs
    // again only if isFocused or enabled turns false and later true, which removes the effect and
    // adds it back.
    if(model.isFocused && model.enabled)
    {
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose {  }
        }
    }
}
