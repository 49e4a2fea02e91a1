/*
 * Shows the pickup view model's rating banner in the sheet, with the default padding below it.
 * Closing the banner reloads the booking.
 */
package com.belronex.booking.presentation.pickupaddress

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.cell.BannerView.showLiveBanner
import com.sixfiveninetaxis.passengerapp.R

internal class PickupAddressSheetContent(private val fragment: PickupAddressFragment) {

    @Composable
    operator fun invoke() {
        // A new PickupAddressActionHandler is built on each composition and captures the fragment,
        // so the close action always goes to that fragment's bookingViewModel.
        showLiveBanner(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.padding_default)),
            state = fragment.viewModel.pickupViewModel.ratingBanner,
            onClose = PickupAddressActionHandler(fragment),
        )
    }
}
