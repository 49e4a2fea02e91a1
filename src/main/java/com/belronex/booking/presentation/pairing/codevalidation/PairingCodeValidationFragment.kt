package com.belronex.booking.presentation.pairing.codevalidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import app.booking.databinding.PairingCodeValidationBinding
import booking.presentation.SharedViewModelFragment
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.sixfiveninetaxis.passengerapp.booking.R
import feedback.showFeedback
import validation.PairingCodeValidationViewModel

/**
 * The pairing code step: the chosen driver and vehicle, the code input and its submit button, over
 * PairingCodeValidationViewModel. The pairing coordinator opens it with the chosen pairing
 * ("pairingInfo") and the pairing intent id ("pairingIntentId") as arguments.
 */
internal class PairingCodeValidationFragment :
    SharedViewModelFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    // A full page with its own toolbar and a text input.
    override val isFullScreen: Boolean
        get() = true

    override val isSoftKeyboardHandled: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is discarded; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: PairingCodeValidationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pairing_code_validation, container, false)

        // Missing arguments throw here, on the first view creation.
        val arguments = requireArguments()
        val pairingInfo = BundleCompat.getParcelable(arguments, "pairingInfo", DomainPairingInfo::class.java)
            ?: throw IllegalStateException("Fragment $this has no pairingInfo argument")
        val pairingIntentId = arguments.getString("pairingIntentId")
            ?: throw IllegalStateException("Fragment $this has no pairingIntentId argument")
        viewModel.setPairingInfo(pairingInfo, pairingIntentId)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.toolbar.setNavigationOnClickListener { viewModel.requestDismiss() }
        binding.submitButton.setOnClickListener { viewModel.validateCode() }
        // "Code accepted" is shown over the activity, so it stays while the next step opens.
        viewModel.successEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showFeedback(requireActivity(), it) }
        }
        return binding.root
    }
}
