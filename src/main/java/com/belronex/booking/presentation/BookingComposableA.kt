/*
 * Exposes the booking activity's pickupMarker to the shared address views: BookingBottomElements
 * wraps the activity in a BookingComposableA and invokes it at once.
 */
package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.AddressViews

class BookingComposableA(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        AddressViews.observeModel(activity.viewModel.pickupMarker)
    }
}

/** The booking screen's slot, drawn by [BookingComposableA]. */
@Composable
fun BookingBottomElements(activity: BookingActivity) = BookingComposableA(activity)()
