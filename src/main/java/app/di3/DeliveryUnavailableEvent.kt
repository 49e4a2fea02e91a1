/*
 * Dialog event with a fixed delivery-error title and message, carrying an optional confirm action
 * and an optional cancel callback that the positiveAction and onCancel getters return.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

class DeliveryUnavailableEvent(private val positiveAction4: (() -> Unit)?, private val onCancel2: (() -> Unit)?) : DialogEvent(
    titleRes = R.string.delivery_form_error_message_title,
    messageRes = R.string.delivery_form_error_message_description
) {
    override val positiveAction: (() -> Unit)? get() = positiveAction4

    override val onCancel: (() -> Unit)? get() = onCancel2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryUnavailableEvent) return false

        // The text is fixed, so equality rests only on the two callbacks, each compared by its own
        // equals, which for plain lambdas means the same instance.
        if (positiveAction4 != other.positiveAction4) return false
        if (onCancel2 != other.onCancel2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positiveAction4?.hashCode() ?: 0
        result = 31 * result + (onCancel2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryUnavailableEvent(positiveAction=$positiveAction4, onCancel=$onCancel2)"
    }
}
