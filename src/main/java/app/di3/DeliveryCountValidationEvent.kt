/*
 * A dialog event showing the active-bookings-limit title and go-to-history text, with
 * caller-supplied positive and cancel callbacks.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class DeliveryCountValidationEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
)
