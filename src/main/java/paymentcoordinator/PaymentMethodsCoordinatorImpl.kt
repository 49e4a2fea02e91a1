/*
 * Drives fragment navigation inside whichever activity ContextProvider returns at the time of the
 * call. Each method does nothing when that activity is absent or is not a FragmentActivity. Work
 * is posted with runOnUiThread, so callers may be on any thread. The add-card fragment is pushed
 * onto the back stack, so popping it shows the list again.
 */
package paymentcoordinator

import androidx.fragment.app.FragmentActivity
import app.context.ContextProvider
import com.sixfiveninetaxis.passengerapp.R

/**
 * Navigation of the manage-payment-methods flow inside its activity: the add-card screen is shown
 * over the list and taken off again when it is left; leaving the list finishes the activity.
 */
class PaymentMethodsCoordinatorImpl(private val contextProvider: ContextProvider) : PaymentMethodsCoordinator {

    /**
     * Read afresh on each access, so a recreated activity is used instead of a stale reference
     * being held.
     */
    private val activity: FragmentActivity?
        get() = contextProvider.getActivity() as? FragmentActivity

    override fun goToAddPaymentMethod() {
        val activity = activity ?: return
        activity.runOnUiThread {
            val fragmentManager = activity.supportFragmentManager
            // The fragment is built from its class name by the fragment factory and replaces the
            // nav host's content.
            val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, ADD_PAYMENT_METHOD_FRAGMENT)
            // commitAllowingStateLoss keeps the commit from throwing if the activity has already
            // saved its state.
            fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .addToBackStack(ADD_PAYMENT_METHOD_FRAGMENT)
                .commitAllowingStateLoss()
        }
    }

    override fun onPaymentMethodAdded() = backToList()

    override fun onAddPaymentMethodDismiss() = backToList()

    override fun onPaymentMethodsDismiss() {
        val activity = activity ?: return
        activity.runOnUiThread { activity.finish() }
    }

    /**
     * Pops the top back-stack entry, which is the add-card fragment pushed by
     * goToAddPaymentMethod; both ways out of adding a card lead here.
     */
    private fun backToList() {
        val activity = activity ?: return
        activity.runOnUiThread { activity.supportFragmentManager.popBackStack() }
    }

    companion object {
        const val ADD_PAYMENT_METHOD_FRAGMENT =
            "com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment"
    }
}
