package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableE(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders the view model's chip through the shared RideStatus composable.
        RideStatus(activity.viewModel.primaryButtonState)
    }
}

/** The booking screen's slot, drawn by [BookingComposableE]. */
@Composable
fun BookingDeliveryButton(activity: BookingActivity) = BookingComposableE(activity)()
