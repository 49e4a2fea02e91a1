/*
 * Non-cancelable deprecation notice with a single call-to-action button; its two callbacks are
 * exposed through positiveAction and onShown.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

class DeprecationNoticeErrorEvent(
    private val positiveAction5: (() -> Unit)?,
    private val onShownCallback3: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.deprecation_notice_title,
    messageRes = R.string.deprecation_notice_description,
    positiveButtonRes = R.string.deprecation_notice_cta,
    isCancelable = false
) {
    override val positiveAction: (() -> Unit)? get() = positiveAction5

    /**
     * Overrides onShown rather than onShownCallback, so onShownCallback itself stays null for any
     * code that reads it directly.
     */
    override val onShown: (() -> Unit)? get() = onShownCallback3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeprecationNoticeErrorEvent) return false

        if (positiveAction5 != other.positiveAction5) return false
        if (onShownCallback3 != other.onShownCallback3) return false

        return true
    }

    /**
     * Null callbacks hash as 0; for example, two null callbacks give 31 * 0 + 0 = 0, matching
     * equals on two empty events.
     */
    override fun hashCode(): Int {
        var result = positiveAction5?.hashCode() ?: 0
        result = 31 * result + (onShownCallback3?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeprecationNoticeErrorEvent(positiveAction=$positiveAction5, onShownCallback=$onShownCallback3)"
    }
}
