/*
 * Composable function object that keeps two cell models and a button model, then hands them
 * unchanged to PaymentOptions each time it is invoked.
 */
package app.address

import androidx.compose.runtime.Composable
import app.cell.CellModel
import ui.model.PrimaryButtonModel

internal class LabeledFieldsContent(
    private val firstState: CellModel,
    private val secondState: CellModel,
    private val submitButton: PrimaryButtonModel,
    private val changedFlags: Int
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() = PaymentOptions(firstState, secondState, submitButton)
}
