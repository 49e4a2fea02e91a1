package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableD(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders the view model's chip through the shared RideStatus composable.
        RideStatus(activity.viewModel.locateMeButtonState)
    }
}

/** The booking screen's slot, drawn by [BookingComposableD]. */
@Composable
fun BookingLocationButton(activity: BookingActivity) = BookingComposableD(activity)()
