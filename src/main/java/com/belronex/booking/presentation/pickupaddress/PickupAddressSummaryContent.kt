/*
 * Draws the summary ActionButton from summaryState, which load() fills with the destination label
 * and onDestinationSelected.
 */
package com.belronex.booking.presentation.pickupaddress

import androidx.compose.runtime.Composable
import app.cell.ActionButton

internal class PickupAddressSummaryContent(private val fragment: PickupAddressFragment) {

    @Composable
    operator fun invoke() {
        ActionButton(fragment.viewModel.summaryState)
    }
}
