package navigation.onboarding

import androidx.navigation.NavController
import bk.OnboardingStepSource
import com.sixfiveninetaxis.passengerapp.R
import app.lifecycle.AppLifecycleCallbacks
import gh.StepResult
import hd.Destinations
import km.ApiClient
import n9.getNavController
import app.navigation.NavigationParams

class OnboardingFlowCoordinatorImpl(
    private val activityProvider: AppLifecycleCallbacks,
    private val onboardingStatusSource: OnboardingStepSource,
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
        get() = activityProvider.getCurrentActivity()?.getNavController(R.id.activity_onboarding_nav_host)

    // The passed arguments are ignored; the next onboarding step decides where to go.
    override suspend fun start(args: NavigationParams?) {
        // Queued before nextStep() is awaited, so the generic onboarding action is requested
        // before any step-specific route.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navController?.navigate(R.id.action_onboarding)
        }
        // Completed hands off to startBlock without navigating; every other step navigates on the
        // UI thread and is skipped if no activity is current.
        when (onboardingStatusSource.nextStep()) {
            is StepResult.EmailVerification -> activityProvider.getCurrentActivity()?.runOnUiThread {
                navController?.navigate(
                    R.id.action_onboarding_emailVerification
                )
            }

            is StepResult.Completed -> startBlock(null)
            is StepResult.Home -> activityProvider.getCurrentActivity()?.runOnUiThread {
                navController?.navigate(Destinations.afterOnboarding)
            }

            is StepResult.CheckOnboarding -> activityProvider.getCurrentActivity()?.runOnUiThread {
                navController?.navigate(R.id.action_onboarding_checkOnboarding)
            }

            is StepResult.Mandatory -> activityProvider.getCurrentActivity()?.runOnUiThread {
                navController?.navigate(R.id.action_onboarding_mandatoryFill)
            }
        }
    }

    /**
     * Goes through navigator rather than the nav controller, so it works without a current
     * activity.
     */
    override fun navigateToDestination() {
        navigator.navigate(Destinations.afterOnboarding)
    }

    /**
     * Nothing happens when no activity is current.
     */
    override fun finishOnboarding()  {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navController?.navigate(R.id.action_onboarding_startNavigatorActivity)
        }
    }
}
