/*
 * Composable row content that shows a multi-line suggestion field with a chevron. It sends text
 * edits through a remembered wrapper and wires no clear action.
 */
package app.cell

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi

class ButtonContent(
    private val text: String?,
    private val secondaryText: String?,
    private val onTextChange: (String) -> Unit,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val changed: Int = 0
) : @Composable (RowScope) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Null text and null secondary text are shown as empty strings, so the field always gets a
        // value.
        val shownText = text ?: ""
        val shownSecondaryText = secondaryText ?: ""
        // Wrapper callback kept stable across recompositions while the callback is unchanged
        val onChange = remember(onTextChange) { { value: String -> onTextChange(value) } }
        // onClear is null here, so this field offers no clear callback. Only edits reach the
        // caller, through the remembered wrapper.
        BasicSuggestionField(shownText, shownSecondaryText, onChange, onClear = null, enabled = enabled, isError = isError, singleLine = false, hasChevron = true)
    }
}
