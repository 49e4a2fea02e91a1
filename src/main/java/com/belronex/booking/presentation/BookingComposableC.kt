package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableC(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders rideStatusState through the shared RideStatus composable.
        RideStatus(activity.bookingDetailsViewModel.rideStatusState)
    }
}
