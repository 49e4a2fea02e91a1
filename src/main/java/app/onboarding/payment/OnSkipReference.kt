/*
 * Skip handler for the payment onboarding step. The analytics event is sent on the calling thread.
 * Completing the step then runs on the IO dispatcher in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
package app.onboarding.payment

import androidx.lifecycle.viewModelScope
import analytics.events2.OnboardingPaymentMethodsSkipSelectedEvent
import app.ui.dispatch
import kotlinx.coroutines.launch

internal class OnSkipReference(
    private val receiver: OnboardingPaymentMethodViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.dispatch(receiver.analytics, OnboardingPaymentMethodsSkipSelectedEvent)
        receiver.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            SkipJob(receiver).execute()
        }
    }
}
