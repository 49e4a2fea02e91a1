package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * The dialog shown when a delivery is refused because too many deliveries are open: OK and Cancel
 * both close it.
 */
data class DeliveryCountValidationState(
    val positiveButtonClicked: () -> Unit,
    val negativeButtonClicked: () -> Unit
) : DialogEvent(
    titleRes = R.string.delivery_count_dialog_title,
    messageRes = R.string.delivery_count_dialog_message,
    positiveButtonRes = android.R.string.ok,
    negativeButtonRes = android.R.string.cancel
) {
    override val positiveAction: (() -> Unit)? get() = positiveButtonClicked
    override val onCancel: (() -> Unit)? get() = negativeButtonClicked
}
