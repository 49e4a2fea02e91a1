/*
 * Hosts a Compose card-entry form for a subtype of AddPaymentMethodViewModel, passing the
 * fragment's view model and a card-brand use case into CardFormHost. The view model drives the
 * whole lifecycle: it is initialized once the view exists, refreshed on each resume, and sent
 * activity results on a background dispatcher. Its form fields are reset only when the fragment is
 * leaving for good.
 */
package app.payments.addpaymentmethod

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.address.CardFormHost
import app.di3.BaseBannerFragment
import cardbrand.CreditCardBrandUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.InputFieldModel
import util.hideKeyboard

abstract class ComposeViewModelFragment<T : AddPaymentMethodViewModel>(
    viewModelClass: Class<T>
) : BaseBannerFragment<T>(viewModelClass) {

    /**
     * Must be assigned before onCreateView runs, because reading it there unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getCreditCardBrandUseCase: CreditCardBrandUseCase

    override fun isFavouriteEditor(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base view is discarded after super runs, and the returned ComposeView becomes the
        // fragment's whole UI.
        return ComposeView(requireContext()).apply {
            setContent {
                CardFormHost(
                    viewModel = viewModel,
                    creditCardBrandUseCase = getCreditCardBrandUseCase
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The coroutine captures the instance read at this point, so later changes to the property
        // do not affect it.
        val viewModel = viewModel
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when the fragment is destroyed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.handleActivityResult(requestCode, data)
        }
    }

    override fun onDestroy() {
        // Clear the form so the next screen starts from empty fields
        if (isRemoving || activity?.isFinishing == true) {
            // Skipped on a configuration change, where the fragment is neither removed nor
            // finishing, so typed values survive recreation.
            viewModel.paymentMethod = null
            viewModel.retryCount = 0
            viewModel.countries.clear()
            viewModel.countryName = null
            // Each field gets a new state holder with a default InputFieldModel, instead of having
            // the value inside the old holder changed.
            viewModel.nameFieldState = mutableStateOf(InputFieldModel())
            viewModel.cardNumberFieldState = mutableStateOf(InputFieldModel())
            viewModel.expiryFieldState = mutableStateOf(InputFieldModel())
            viewModel.cvcFieldState = mutableStateOf(InputFieldModel())
            viewModel.countryFieldState = mutableStateOf(InputFieldModel())
            viewModel.postCodeFieldState = mutableStateOf(InputFieldModel())
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        // Runs only when some view in the activity currently has focus.
        activity?.currentFocus?.let {
            it.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialize()
    }

}
