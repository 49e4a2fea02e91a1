/*
 * A dialog event with a fixed title and description; the optional shown and dismiss callbacks both
 * default to null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class NoCoverageNativeError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.coverage_error_native_title,
    messageRes = R.string.coverage_error_native_description
)
