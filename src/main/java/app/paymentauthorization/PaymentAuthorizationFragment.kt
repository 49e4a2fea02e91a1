/*
 * Base fragment for payment authorization screens. Subclasses supply the method id and client
 * secret, and onCreateView copies them into the shared view model before hosting the
 * PaymentAuthorization Compose content. Activity results go to the view model on a background
 * coroutine, and each resume asks the view model to refresh.
 */
package app.paymentauthorization

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.booking.databinding.FragmentPaymentAuthorizationBinding
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal abstract class PaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(
    viewModelClass: Class<T>
) : SharedViewModelFragment<T>(viewModelClass) {
    abstract val authorizationPaymentMethodId: String?
    abstract val authorizationClientSecret: String?
    override val shouldAutoDismiss = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The viewModelScope outlives this view, so the result is still handled if the fragment's
        // view is torn down, and Dispatchers.IO keeps the work off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.handleActivityResult(requestCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: FragmentPaymentAuthorizationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_authorization,
            container,
            false
        )

        // The values are copied on each view creation, and errorShown is reset to false each time.
        viewModel.bookingId = authorizationPaymentMethodId
        viewModel.paymentToken = authorizationClientSecret
        viewModel.errorShown = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.setContent(PaymentAuthorizationComposables.content)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
