package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableF(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders rideStatusUpdates through the shared RideStatus composable.
        RideStatus(activity.bookingDetailsViewModel.rideStatusUpdates)

    }
}
