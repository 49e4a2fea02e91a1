/*
 * Focus-order callback that ignores the FocusOrder it receives and requests focus on the held
 * requester.
 */
package app.cell

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class FocusOrderAction(
    private val focusRequester: FocusRequester
) : (FocusOrder) -> Unit {
    override fun invoke(focusOrder: FocusOrder) {
        focusRequester.requestFocus()
    }
}
