package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableC(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders the view model's chip through the shared RideStatus composable.
        RideStatus(activity.viewModel.actionButtonState)
    }
}

/** The booking screen's slot, drawn by [BookingComposableC]. */
@Composable
fun BookingPairingButton(activity: BookingActivity) = BookingComposableC(activity)()
