package com.belronex.booking.presentation.pairing.finalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.booking.databinding.FragmentPairingFinalizationBinding
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R
import pairing.finalization.PairingClickListener
import pairing.finalization.PairingFinalizationViewModelImpl
import pairing.finalization.PairingObserver

/**
 * The paired ride's offer: driver and title, the destination, the fare, the payment method and the
 * confirm button, over PairingFinalizationViewModelImpl. Taps go through PairingClickListener
 * (0 leave, 1 destination, 2 payment method, 3 confirm); PairingObserver shows the leave prompt
 * (0) and tells the booking view model when the pairing is finalized (1).
 */
internal class PairingFinalizationFragment :
    SharedViewModelFragment<PairingFinalizationViewModelImpl>(PairingFinalizationViewModelImpl::class.java) {

    // A full page with its own toolbar.
    override val isFullScreen: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentPairingFinalizationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pairing_finalization, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root

        val title = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_title)
        val subtitle = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_subtitle)
        val address = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_address)
        val fareLabel = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_fare_label)
        val fare = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_fare)
        val paymentMethod = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_payment_method)
        val error = ViewCompat.requireViewById<TextView>(root, R.id.pairing_finalization_error)

        ViewCompat.requireViewById<Toolbar>(root, R.id.pairing_finalization_toolbar)
            .setNavigationOnClickListener(PairingClickListener(this, 0))
        address.setOnClickListener(PairingClickListener(this, 1))
        paymentMethod.setOnClickListener(PairingClickListener(this, 2))
        ViewCompat.requireViewById<View>(root, R.id.pairing_finalization_confirm).setOnClickListener(PairingClickListener(this, 3))

        viewModel.getTitle().observe(viewLifecycleOwner) { title.text = it }
        viewModel.getSubtitle().observe(viewLifecycleOwner) { subtitle.text = it }
        viewModel.getAddress().observe(viewLifecycleOwner) { address.text = it }
        viewModel.getFareOffer().observe(viewLifecycleOwner) { offer ->
            fareLabel.text = offer.label
            fare.text = offer.estimatedFare
            fare.contentDescription = offer.contentDescriptor
            fareLabel.isVisible = offer.isVisible
            fare.isVisible = offer.isVisible
        }
        // After a reset the item is null and the row is left empty.
        viewModel.getPaymentMethod().observe(viewLifecycleOwner) { item ->
            paymentMethod.text = item?.text
            paymentMethod.contentDescription = item?.contentDescription
        }
        viewModel.getCardIcon().observe(viewLifecycleOwner) { icon ->
            paymentMethod.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
        // The inline error a confirm without destination posts; null clears it.
        viewModel.getBookingProgress().observe(viewLifecycleOwner) { hint ->
            error.text = hint?.error
            error.isVisible = !hint?.error.isNullOrEmpty()
        }
        viewModel.dismissPromptEvents.observe(viewLifecycleOwner, PairingObserver(this, 0))
        viewModel.navigationEventsState.observe(viewLifecycleOwner, PairingObserver(this, 1))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the fare, the payment method and, when neither address is known, the addresses.
        viewModel.initialize()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the offer as viewed and fetches the payment method again when none is kept.
        viewModel.refresh()
    }

    companion object {
        /**
         * Read (and discarded) by PairingClickListener and PairingObserver before they touch the
         * fragment; it carries no value of its own.
         */
        const val CLASS_INIT = 0
    }
}
