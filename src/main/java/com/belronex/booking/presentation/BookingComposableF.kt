package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableF(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Renders the view model's chip through the shared RideStatus composable.
        RideStatus(activity.viewModel.secondaryButtonState)

    }
}

/** The booking screen's slot, drawn by [BookingComposableF]. */
@Composable
fun BookingBackButton(activity: BookingActivity) = BookingComposableF(activity)()
