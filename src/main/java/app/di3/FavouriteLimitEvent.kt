/*
 * Favourite-limit dialog event whose only variable part is an optional onShown callback, which
 * defaults to null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

class FavouriteLimitEvent(private val onShownCallback2: (() -> Unit)? = null) : DialogEvent(
    titleRes = R.string.favourite_dialog_title_limit,
    messageRes = R.string.favourite_dialog_text_limit
) {
    override val onShown: (() -> Unit)? get() = onShownCallback2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouriteLimitEvent) return false

        // Two events are equal only when they hold equal onShown callbacks or both hold none; the
        // hash is that callback's hash, or 0 when it is null.
        if (onShownCallback2 != other.onShownCallback2) return false

        return true
    }

    override fun hashCode(): Int {
        return onShownCallback2?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FavouriteLimitEvent(onShownCallback=$onShownCallback2)"
    }


}
