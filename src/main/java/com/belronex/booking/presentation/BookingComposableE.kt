package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableE(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders rideStatusInfo through the shared RideStatus composable.
        RideStatus(activity.bookingDetailsViewModel.rideStatusInfo)
    }
}
