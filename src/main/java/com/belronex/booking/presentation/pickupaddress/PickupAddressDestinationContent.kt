/*
 * Draws a SearchScreen from the destination field state, which the view model leaves null outside
 * the ADDRESS step.
 */
package com.belronex.booking.presentation.pickupaddress

import androidx.compose.runtime.Composable
import app.cell.SearchScreen

internal class PickupAddressDestinationContent(private val fragment: PickupAddressFragment) {

    @Composable
    operator fun invoke() {
        SearchScreen(fragment.viewModel.destinationFieldState)
    }
}
