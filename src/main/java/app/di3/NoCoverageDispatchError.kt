/*
 * A dialog event with a fixed title and text; the caller may attach shown and dismiss callbacks,
 * and both are null by default.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class NoCoverageDispatchError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.coverage_dispatch_error_title,
    messageRes = R.string.coverage_dispatch_error_description
)
