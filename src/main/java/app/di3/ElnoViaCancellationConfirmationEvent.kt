/*
 * Yes/no cancellation confirmation event with fixed title, message and button resources. The
 * caller supplies positiveAction and onShownCallback, and the latter is exposed as onShown.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class ElnoViaCancellationConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
) : DialogEvent(
    titleRes = R.string.elnoVia_dialog_title_cancel,
    messageRes = R.string.elnoVia_dialog_text_cancel,
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_no
) {
    override val onShown: (() -> Unit)? get() = onShownCallback
}
