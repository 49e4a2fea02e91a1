/*
 * Function object that moves focus to the held requester, then runs the model's clear callback if
 * it has one.
 */
package app.cell

import androidx.compose.ui.focus.FocusRequester
import ui.model.SearchItemCellModel

class ActionRunner(
    private val focusRequester: FocusRequester,
    private val model: SearchItemCellModel
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        model.onClear?.invoke()
    }
}
