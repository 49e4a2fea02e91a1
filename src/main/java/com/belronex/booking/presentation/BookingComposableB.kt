package com.belronex.booking.presentation

import androidx.compose.runtime.Composable
import app.cell.RideStatus

class BookingComposableB(private val activity: BookingActivity) {

    @Composable
    operator fun invoke() {
        // Uses menuViewModel (its menu chip), unlike the sibling composables using the booking view model.
        RideStatus(activity.menuViewModel.accessibilityMenu)

    }
}

/** The booking screen's slot, drawn by [BookingComposableB]. */
@Composable
fun BookingMenuButton(activity: BookingActivity) = BookingComposableB(activity)()
