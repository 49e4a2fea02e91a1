/*
 * Holds an onboarding coordinator and a step number, and run() turns that number into one
 * navigation action. The actions are: popping the back stack through nav_graph_onboarding_name,
 * finishing the current activity, moving to the email, name or payment method destination, or
 * following nav_graph_onboarding_action_tc. Each action reads the coordinator's NavController or
 * current Activity at run time and does nothing when that value is null.
 */
package navigation.onboarding;

import android.app.Activity;

import androidx.navigation.NavController;

import com.sixfiveninetaxis.passengerapp.R;

import kotlin.jvm.internal.Intrinsics;

// Runs the onboarding step selected by "step" against the coordinator.
public final class NavigateRunnable implements Runnable {
    /**
     * Selects the action in run(): values 0 to 4 each have their own case, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int step;
    /**
     * Read only when run() executes, so the coordinator's state at that moment, not at
     * construction, decides the outcome.
     */
    public final OnboardingFlowCoordinatorImpl host;

    @Override // java.lang.Runnable
    public final void run() {
        switch (step) {
            case 0: {
                OnboardingFlowCoordinatorImpl coordinator = this.host;
                // Throws if host was passed in as null, before any navigation is attempted.
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    // The true flag pops nav_graph_onboarding_name itself as well as every
                    // destination above it.
                    navController.popBackStack(R.id.nav_graph_onboarding_name, true);
                    return;
                }
                return;
            }
            case 1: {
                OnboardingFlowCoordinatorImpl coordinator = this.host;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                // Uses whichever activity the provider reports as current when run() executes.
                Activity activity = coordinator.activityProvider.getCurrentActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 2: {
                OnboardingFlowCoordinatorImpl coordinator = this.host;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_email, null);
                    return;
                }
                return;
            }
            case 3: {
                OnboardingFlowCoordinatorImpl coordinator = this.host;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_name, null);
                    return;
                }
                return;
            }
            case 4: {
                OnboardingFlowCoordinatorImpl coordinator = this.host;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_payment_method, null);
                    return;
                }
                return;
            }
            // Any step outside 0 to 4 lands here, for example 5 or -1.
            default: {
                OnboardingFlowCoordinatorImpl coordinator = this.host;
                Intrinsics.checkNotNullParameter(coordinator, "this$0");
                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_onboarding_action_tc, null);
                    return;
                }
                return;
            }
        }
    }

    public NavigateRunnable(OnboardingFlowCoordinatorImpl onboardingFlowCoordinatorImpl, int i) {
        this.step = i;
        this.host = onboardingFlowCoordinatorImpl;
    }
}
