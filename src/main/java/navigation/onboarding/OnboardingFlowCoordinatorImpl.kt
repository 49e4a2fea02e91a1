package navigation.onboarding

import androidx.navigation.NavController
import com.sixfiveninetaxis.passengerapp.R
import app.lifecycle.AppLifecycleCallbacks
import app.navigation2.NavigationLauncher as ApiClient
import app.ui.findNavController as getNavController
import app.navigation.NavigationParams
import result.ActionResult
import velnenex.VelneNexCheck

/**
 * Steps, in the order they are shown: names, e-mail, payment method, terms and conditions. Each
 * check tells whether its step is already done; a done step is skipped.
 */
class OnboardingFlowCoordinatorImpl(
    @JvmField val activityProvider: AppLifecycleCallbacks,
    private val namesCheck: VelneNexCheck,
    private val emailCheck: VelneNexCheck,
    private val paymentMethodCheck: VelneNexCheck,
    private val termsCheck: VelneNexCheck,
    private val navigator: ApiClient,
    private val startBlock: suspend (args: NavigationParams?) -> Unit
) : OnboardingFlowCoordinator {


    override suspend fun start() {
        start(null)
    }

    /**
     * Looked up again on every access, so it is null whenever no activity is current.
     */
    val navController: NavController?
        get() = activityProvider.currentActivity?.getNavController(R.id.activity_onboarding_nav_host)

    // The passed arguments are ignored; the next onboarding step decides where to go.
    override suspend fun start(args: NavigationParams?) {
        // The names step is the graph's start destination, so it is shown without navigating.
        // Completed hands off to startBlock without navigating.
        when (val step = nextStep()) {
            null -> startBlock(null)
            STEP_NAME -> Unit
            else -> activityProvider.currentActivity?.runOnUiThread(NavigateRunnable(this, step))
        }
    }

    override suspend fun onStepCompleted() {
        when (val step = nextStep()) {
            null -> {
                // Every step is done: the booking screen opens and onboarding closes.
                finishOnboarding()
                activityProvider.currentActivity?.runOnUiThread(NavigateRunnable(this, STEP_FINISH))
            }
            else -> activityProvider.currentActivity?.runOnUiThread(NavigateRunnable(this, step))
        }
    }

    /**
     * Back from the first step shown closes onboarding; from a later one it returns to the step
     * before.
     */
    override fun goBack() {
        activityProvider.currentActivity?.runOnUiThread {
            val controller = navController
            if (controller?.previousBackStackEntry != null) controller.popBackStack()
            else NavigateRunnable(this, STEP_FINISH).run()
        }
    }

    override fun goToAddCreditCard() {
        activityProvider.currentActivity?.runOnUiThread {
            navController?.navigate(R.id.nav_graph_onboarding_action_add_card)
        }
    }

    /** The NavigateRunnable step of the first step still to do, or null when all are done. */
    private suspend fun nextStep(): Int? = when {
        namesCheck.getVelneNexResult() is ActionResult.Failure -> STEP_NAME
        emailCheck.getVelneNexResult() is ActionResult.Failure -> STEP_EMAIL
        paymentMethodCheck.getVelneNexResult() is ActionResult.Failure -> STEP_PAYMENT_METHOD
        termsCheck.getVelneNexResult() is ActionResult.Failure -> STEP_TC
        else -> null
    }

    /**
     * Goes through navigator rather than the nav controller, so it works without a current
     * activity.
     */
    override fun navigateToDestination() {
        navigator.navigate(null)
    }

    /**
     * Nothing happens when no activity is current.
     */
    override fun finishOnboarding()  {
        activityProvider.currentActivity?.runOnUiThread {
            navController?.navigate(R.id.action_onboarding_startNavigatorActivity)
        }
    }

    private companion object {
        // Steps of NavigateRunnable.
        const val STEP_FINISH = 1
        const val STEP_EMAIL = 2
        const val STEP_NAME = 3
        const val STEP_PAYMENT_METHOD = 4
        const val STEP_TC = 5
    }
}
