/*
 * Sealed base for dialog messages carrying an optional title resource and text.
 */
package app.di3

import androidx.annotation.StringRes

sealed class DialogMessage(
    @StringRes
    @JvmField val titleResId: Int? = null,
    @JvmField val text: String? = null,
)
