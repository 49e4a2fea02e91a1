/*
 * Confirmation dialog for cancelling a pre-booking, with the positive button labelled yes and the
 * negative button labelled no. The positive action and the shown callback come from the
 * constructor.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

class PreBookingCancellationConfirmationEvent(
    private val positiveAction6: (() -> Unit)?,
    private val onShownCallback4: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.preBookConfirmation_dialog_title_cancel,
    messageRes = R.string.preBookConfirmation_dialog_text_cancel,
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_no
) {
    /**
     * Only the positive action is supplied; onCancel and onDismiss keep the base null, so this
     * event carries no callback for cancel or dismiss.
     */
    override val positiveAction: (() -> Unit)? get() = positiveAction6

    override val onShown: (() -> Unit)? get() = onShownCallback4

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreBookingCancellationConfirmationEvent) return false

        // Equality and the hash depend only on these two callbacks, because all the text is fixed.
        if (positiveAction6 != other.positiveAction6) return false
        if (onShownCallback4 != other.onShownCallback4) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positiveAction6?.hashCode() ?: 0
        result = 31 * result + (onShownCallback4?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreBookingCancellationConfirmationEvent(positiveAction=$positiveAction6, onShownCallback=$onShownCallback4)"
    }
}
