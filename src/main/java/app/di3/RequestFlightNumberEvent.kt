/*
 * Dialog event asking for a flight number through a text input, with fixed title, subtitle, hint,
 * save and skip resources. The caller's callbacks are remapped: negativeAction serves as
 * onNeutralAction, positiveInputAction as onTextChanged and onShownCallback as onShown. onCancel
 * and onDismiss pass straight through.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class RequestFlightNumberEvent(
    val positiveInputAction: ((String) -> Unit)?,
    val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?,
) : DialogEvent(
    titleRes = R.string.flight_tracker_title,
    messageRes = R.string.flight_tracker_subtitle,
    hintRes = R.string.flight_tracker_input,
    positiveButtonRes = R.string.flight_tracker_save,
    negativeButtonRes = R.string.flight_tracker_skip,
) {
    override val onNeutralAction: (() -> Unit)? get() = negativeAction

    override val onTextChanged: ((String) -> Unit)? get() = positiveInputAction

    override val onShown: (() -> Unit)? get() = onShownCallback
}
