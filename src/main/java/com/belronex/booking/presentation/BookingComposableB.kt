package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableB(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Uses menuViewModel, unlike the sibling composables using bookingDetailsViewModel.
        RideStatus(activity.menuViewModel.menuRideStatus)

    }
}
