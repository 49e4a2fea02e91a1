/*
 * A dialog fragment that shows a Compose PaymentMethodListScreen driven by a
 * PaymentMethodListViewModel subclass, and forwards lifecycle moments to that view model. Loading
 * starts once the view exists, and every resume and cancel reaches the view model.
 */
package app.payment.methods

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.di3.BaseViewModelFragment
import app.payment2.PaymentMethodListScreen

abstract class PaymentMethodListDialog<VM : PaymentMethodListViewModel>(
    viewModelClass: Class<VM>
) : BaseViewModelFragment<VM>(viewModelClass) {

    override fun getTheme(): Int = dialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling calls the injected onDismiss callback directly, not onDismissed.
        viewModel.onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The super result is discarded, and the returned view is a ComposeView hosting the
        // screen.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodListScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the Compose view exists, so each new view triggers a fresh fetch.
        viewModel.load()
    }
}
