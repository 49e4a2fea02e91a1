/*
 * Pre-authorisation failure dialog event with fixed text whose only callback is an optional
 * onDismiss.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

class PreauthErrorEvent(private val onDismiss3: (() -> Unit)?) : DialogEvent(
    titleRes = R.string.elnoVia_dialog_title_preAuthFailed,
    messageRes = R.string.elnoVia_dialog_text_preAuthFailed
) {
    override val onDismiss: (() -> Unit)? get() = onDismiss3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreauthErrorEvent) return false

        if (onDismiss3 != other.onDismiss3) return false

        return true
    }

    /**
     * Matches equals, which compares only onDismiss3; a null callback hashes to 0.
     */
    override fun hashCode(): Int {
        return onDismiss3?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PreauthErrorEvent(onDismiss=$onDismiss3)"
    }

}
