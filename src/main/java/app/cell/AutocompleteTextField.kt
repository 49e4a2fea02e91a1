package app.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.launch

/**
 * Provides easy way to show suggestions (list of a string) in a dropdown below a
 * [BasicSuggestionField].
 * Keep in mind that other text field parameters are not available here.
 * If you need more control on the text field, consider using [BasicSuggestionField].
 *
 * @param value The input text to be shown in the text field. This is a callback driven value.
 * @param hint hint displayed in the text field.
 * @param onValueChange The callback that is triggered when the input service updates values in
 * the text field or when a suggestion is clicked. An updated value comes as a parameter of the
 * callback.
 * @param suggestions list of suggestions to be shown below the text field. The dropdown is shown
 * while this list is not empty.
 * @param modifier optional [Modifier] for the column holding the text field and the suggestions.
 * @param suggestionModifier optional [Modifier] for suggestion text field.
 * @param singleLine when `true`, the text field can only be single line.
 * When false this text field can contain [String] which doesn't fit
 * in one line, which will be visually broken into multiple lines. This parameter is false by
 * default.
 * @param isError when `true`, the text field is drawn with the error colors.
 * @param focusRequester [FocusRequester] attached to the text field.
 * @param keyboardOptions software keyboard options that contains configuration such as
 * [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback
 * is called.
 */
@ExperimentalComposeUiApi
@Suppress("LongParameterList")
@Composable
fun SuggestionField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    suggestionModifier: Modifier = Modifier,
    singleLine: Boolean = false,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Holds the field's last measured size. It starts at Size.Zero, so on the first frame the
    // dropdown is 0dp wide. It takes the field's width only after onGloballyPositioned writes here
    // and triggers a recomposition.
    val textSize = remember { mutableStateOf(Size.Zero) }
    Column(modifier = modifier) {
        // Measures only the text field, not the whole column, so the dropdown lines up with the
        // field's own width.
        val textFieldModifier = suggestionModifier.onGloballyPositioned { coordinates ->
            textSize.value = coordinates.size.toSize()
        }
        // No onClear is passed, so this field never shows the clear icon.
        BasicSuggestionField(
            value = value,
            hint = hint,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            singleLine = singleLine,
            isError = isError,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        val density = LocalDensity.current
        // Caps the dropdown height at the host view's height divided by three, converted from
        // pixels to dp.
        val size = LocalView.current.height / 3.0f / density.density
        val colors = LocalColors.current
        // The dropdown takes the measured width of the text field
        val suggestionsModifier = Modifier
            .width(with(density) { textSize.value.width.toDp() })
            .requiredSizeIn(maxHeight = size.dp)
            .border(1.dp, colors.divider, RectangleShape)
            .background(colors.background)
        // The menu stays open for as long as the list is non-empty. The dismiss callback does
        // nothing, so tapping outside does not close it; only an empty list does. The popup is not
        // focusable, so the text field keeps focus and typing continues while suggestions are
        // shown.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = {},
            modifier = suggestionsModifier,
            properties = PopupProperties(focusable = false)
        ) {
            // Choosing a suggestion goes through the same onValueChange as typing. The caller
            // cannot tell a click from keyboard input.
            suggestions.forEachIndexed { index, s ->
                DropdownMenuItem(onClick = { onValueChange(s) }) { Text(s) }
                // Draws a divider between items but not after the last one, so a single suggestion
                // gets none.
                if (index < suggestions.size - 1) {
                    Divider(modifier = Modifier.fillMaxWidth(), color = colors.divider)
                }
            }
        }
    }
}

/**
 * Simple [BasicTextField] with custom hint and border, without label.
 *
 * @param value The input text to be shown in the text field. This is a callback driven value.
 * @param hint hint displayed in the text field.
 * @param onValueChange The callback that is triggered when the input service updates values in
 * the text field. An updated value comes as a parameter of the callback.
 * @param modifier optional [Modifier] for this text field.
 * @param onClear on clicked action for clear text field icon. The clear icon is shown only when
 * this is not null, the field is not empty, it is enabled and [hasChevron] is false.
 * @param singleLine when `true`, the text field can only be single line.
 * When false this text field can contain [String] which doesn't fit
 * in one line, which will be visually broken into multiple lines. This parameter is false by
 * default.
 * @param isError when `true`, the text field is drawn with the error colors.
 * @param enabled the enabled state of this composable.
 * @param hasChevron when true, this field shows a chevron icon at its end instead of the clear icon.
 * @param backgroundColor the background color of the field when it is not in the error state.
 * @param focusRequester [FocusRequester] attached to this text field.
 * @param keyboardOptions software keyboard options that contains configuration such as
 * [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback
 * is called.
 * @param visualTransformation transforms the visual representation of the input [value].
 */
@ExperimentalComposeUiApi
@Suppress("LongParameterList")
@Composable
fun BasicSuggestionField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    singleLine: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    hasChevron: Boolean = false,
    backgroundColor: Color = LocalColors.current.background,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val colors = LocalColors.current
    // In the error state, every color below switches together. backgroundColor is ignored then,
    // and colors.onError is used instead.
    val fieldBackground = if (!isError) backgroundColor else colors.onError
    val borderColor = if (!isError) colors.divider else colors.error
    val cursorColor = if (!isError) MaterialTheme.colors.primary else colors.error
    val hintColor = if (!isError) colors.hint else colors.onSurfaceVariant
    val clearTint = if (!isError) colors.tint else colors.hint
    // Remembered so that the same requester stays attached to the field across recompositions.
    // bringIntoView acts on the instance that is attached.
    val relocationRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    val shape = MaterialTheme.shapes.small
    val fieldModifier = modifier
        .border(1.dp, borderColor, shape)
        .focusRequester(focusRequester)
        .bringIntoViewRequester(relocationRequester)
        .onFocusChanged { focusState ->
            // Scroll the focused field into view
            if (focusState.isFocused) {
                // bringIntoView is a suspend call, so it runs in the composition's scope. That
                // scope is cancelled when the field leaves the composition. It runs on each gain
                // of focus, not on loss.
                scope.launch { relocationRequester.bringIntoView() }
            }
        }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = AppTheme.bodyStyle.copy(color = colors.onBackground),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .background(fieldBackground, shape)
                    .padding(
                        horizontal = AppDimens.textFieldPaddingHorizontal,
                        vertical = AppDimens.textFieldPaddingVertical
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight lets the text take all remaining width, so the trailing icon
                    // keeps its fixed size and stays at the end.
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint sits in the same Box as the text, under the cursor, and only
                        // while the raw value is empty. Any visualTransformation does not affect
                        // it.
                        if (value.isEmpty()) {
                            // maxLines follows singleLine, so the hint wraps the same way the
                            // entered text would.
                            Text(
                                text = hint,
                                color = hintColor,
                                maxLines = if (singleLine) 1 else Int.MAX_VALUE
                            )
                        }
                        innerTextField()
                    }
                    // The chevron takes precedence. When hasChevron is true, the clear icon is
                    // never shown, even if onClear is set.
                    if (hasChevron) {
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_right),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = AppDimens.iconPaddingStart)
                                .size(AppDimens.iconSize),
                            tint = colors.onBackground
                        )
                    } else if (onClear != null && value.isNotEmpty() && enabled) {
                        // The click target is the padded Box, not the icon alone, so the padding
                        // is part of the tap area. The ripple is unbounded and limited to
                        // AppDimens.rippleRadius.
                        Box(
                            modifier = Modifier
                                .padding(start = AppDimens.iconPaddingStart)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        radius = AppDimens.rippleRadius
                                    ),
                                    role = Role.Button,
                                    onClick = onClear
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_clear),
                                contentDescription = null,
                                modifier = Modifier.size(AppDimens.iconSize),
                                tint = clearTint
                            )
                        }
                    }
                }
            }
        }
    )
}
