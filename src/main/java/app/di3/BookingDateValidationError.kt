/*
 * A dialog event with a fixed title and message; the caller may attach a shown callback, which is
 * null by default.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class BookingDateValidationError(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.preBook_dialog_title_notAvailable,
    messageRes = R.string.preBook_dialog_text_7dayslimit
)
