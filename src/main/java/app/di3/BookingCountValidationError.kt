/*
 * Dialog event for the active-bookings limit, with fixed title and message resources and an
 * optional callback exposed as onShown.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class BookingCountValidationError(
    override val onShownCallback: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory,
) {
    override val onShown: (() -> Unit)? get() = onShownCallback
}
