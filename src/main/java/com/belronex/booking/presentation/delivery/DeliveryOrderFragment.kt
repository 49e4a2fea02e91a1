package com.belronex.booking.presentation.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking.compose.BookingScreenKt2
import app.theme.AppTheme
import booking.presentation.SharedViewModelFragment
import delivery3.DeliveryOrderViewModelImpl

/**
 * The parcel delivery order form (pickup, destination, order id, name, schedule, payment and the
 * confirm button), drawn by the Compose delivery order screen over DeliveryOrderViewModelImpl.
 */
internal class DeliveryOrderFragment :
    SharedViewModelFragment<DeliveryOrderViewModelImpl>(DeliveryOrderViewModelImpl::class.java) {

    // The form has its own toolbar with a back arrow, so it takes the whole sheet.
    override val isFullScreen: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded; the content is always the Compose form.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BookingScreenKt2.DeliveryOrderScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view loads the addresses, name, payment method and schedule again; the view
        // model keeps a typed order id.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the form as viewed and picks up a payment method chosen on the picker.
        viewModel.refresh()
    }
}
