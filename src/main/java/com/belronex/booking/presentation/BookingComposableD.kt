package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableD(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders rideStatusDetails through the shared RideStatus composable.
        RideStatus(activity.bookingDetailsViewModel.rideStatusDetails)
    }
}
