package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * It supplies a positive action and a shown callback, but overrides no callback for the "no"
 * button.
 */
data class ElnoViaCancellationConfirmationEvent(
    override val positiveAction: (() -> Unit)?,
    val onShownCallback: (() -> Unit)?,
) : DialogEvent(
    titleResId = R.string.elnoVia_dialog_title_cancel,
    text = R.string.elnoVia_dialog_text_cancel,
    positiveText = R.string.dialog_button_yes,
    negativeText = R.string.dialog_button_no
) {
    override val onShown: (() -> Unit)? get() = onShownCallback
}
