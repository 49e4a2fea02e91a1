/*
 * Generic error dialog event whose onShown and onDismiss callbacks come from the constructor. They
 * override the base properties, so the null defaults passed up to DialogEvent are never what
 * callers read.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

class GenericDialogErrorEvent(override val onShownCallback: (() -> Unit)? = null, override val onDismiss: (() -> Unit)? = null) : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.generic_error_subtitle
) {
    override val onShown: (() -> Unit)? get() = onShownCallback

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericDialogErrorEvent) return false

        if (onShownCallback != other.onShownCallback) return false
        if (onDismiss != other.onDismiss) return false

        return true
    }

    /**
     * The hash combines the two callback hashes as first * 31 + second, with a null callback
     * counting as 0.
     */
    override fun hashCode(): Int {
        val result = onShownCallback?.hashCode() ?: 0
        return result * 31 + (onDismiss?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GenericDialogErrorEvent(onShownCallback=$onShownCallback, onDismiss=$onDismiss)"
    }
}
