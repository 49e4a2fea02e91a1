package app.onboarding.payment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.OnboardingPaymentMethodsViewedEvent
import app.cell.CellModel
import app.payment.selection.PaymentMethodSelector
import app.ui.ViewModelBase
import app.ui.dispatch
import dispatch.DispatcherRunner
import flags.FlagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landevo.SeenStatusHandler
import velnenex.VelneNexCheck

/**
 * Payment-method step of onboarding: offers a card and, where available, Google Pay as the default
 * payment method, or a skip. Choosing or skipping marks the step seen and moves on; a step that is
 * already complete moves on at once.
 */
class OnboardingPaymentMethodViewModel(
    application: Application,
    internal val googlePayFlag: FlagSource<Boolean>,
    internal val cardFlag: FlagSource<Boolean>,
    private val seenStatusHandler: SeenStatusHandler,
    internal val paymentMethodSelector: PaymentMethodSelector,
    internal val velneNexCheck: VelneNexCheck,
    internal val analytics: DispatcherRunner,
    internal val cardSelectedCallback: () -> Unit,
    private val nextCallback: () -> Unit,
    internal val requestDismissCallback: () -> Unit
) : ViewModelBase(application) {

    // ----------------------------------------------
    // region Public Observables
    // ----------------------------------------------
    val cardLiveData = MutableLiveData<CellModel>()
    val googlePayLiveData = MutableLiveData<CellModel>()
    val onSkip: () -> Unit = OnSkipReference(this)
    val onRequestDismiss: () -> Unit = RequestDismissReference(this)
    // endregion

    // ----------------------------------------------
    // region Overrides
    // ----------------------------------------------
    override fun refresh() {
        dispatch(analytics, OnboardingPaymentMethodsViewedEvent)
        viewModelScope.launch(Dispatchers.IO) {
            CheckStepCompleteJob(this@OnboardingPaymentMethodViewModel).execute()
            UpdateCardJob(this@OnboardingPaymentMethodViewModel).execute()
            UpdateGooglePayJob(this@OnboardingPaymentMethodViewModel).execute()
        }
    }

    override fun requestDismiss() = requestDismissCallback()
    // endregion

    // ----------------------------------------------
    // region Functions
    // ----------------------------------------------
    /** Marks the step seen, then moves on to the next step on the main thread. */
    internal suspend fun handleStepComplete() {
        seenStatusHandler.setSeen(true)
        kotlinx.coroutines.withContext(Dispatchers.Main) { nextCallback() }
    }
    // endregion
}
