package app.onboarding.payment

import analytics.events2.OnboardingPaymentMethodsSkipSelectedEvent
import app.ui.dispatch
import kotlinx.coroutines.launch

internal class OnSkipReference(
    private val receiver: OnboardingPaymentMethodViewModel
) : () -> Unit {

    /**
     * The analytics event is dispatched before the skip job starts, and the job runs in its own
     * coroutine.
     */
    override fun invoke() {
        receiver.dispatch(receiver.analytics, OnboardingPaymentMethodsSkipSelectedEvent)
        m9.d_2.x(receiver).launch(kw.o0_2.c) {
            SkipJob(receiver).execute()
        }
    }
}
