package app.navigation

import android.content.Intent
import app.di3.DeprecationNoticeErrorEvent
import app.di3.showErrorDialog
import app.lifecycle.AppLifecycleCallbacks
import app.onboarding2.OnboardingChecker
import app.update.AppUpdateState
import appinfo.ApplicationUpdateRepository
import dispatch.DispatcherRunner
import logout.LogoutReason
import result.ActionResult
import sessionstore.SessionStore
import sessionusecase.SessionUseCase

/**
 * Routes the app's start, in this order:
 * 1. this version is deprecated: the deprecation notice, whose button opens the store;
 * 2. no session: login; when the last session ended because the server refused its tokens (the
 *    network layer's logout, possibly during the checks below), with [NavigationParams.Logout],
 *    which tells the user the session expired;
 * 3. onboarding incomplete: onboarding;
 * 4. otherwise: the booking screen, which resumes a current ride if there is one.
 * A failed update check does not block the start. The screen opened gets the params under
 * "EXTRA_NAVIGATION_PARAMS", starts a fresh task, and the launcher is finished.
 *
 * [dispatcherRunner], [activityHolder]/[activityProvider] and [screenTracker] are read by the
 * deprecation notice's actions (LaunchDeprecationNoticeAction and its routines).
 */
class LauncherFlowCoordinatorImpl(
    contextProvider: AppLifecycleCallbacks,
    val dispatcherRunner: DispatcherRunner,
    private val applicationUpdateRepository: ApplicationUpdateRepository,
    private val sessionUseCase: SessionUseCase,
    private val onboardingChecker: OnboardingChecker,
    private val sessionStore: SessionStore,
) : LauncherFlowCoordinator {

    /** The current activity; a field, so the Java dialog task (TaskRunnable) reads it too. */
    @JvmField
    val activityProvider: CurrentActivityProvider = CurrentActivityProvider(contextProvider)

    /** The same current activity, as the deprecation routine names it. */
    val activityHolder: CurrentActivityProvider
        get() = activityProvider

    /** Opens the store screen the deprecation notice points at. */
    val screenTracker: StoreScreenTracker = StoreScreenTracker(contextProvider)

    private val application = contextProvider.application

    override suspend fun start(params: NavigationParams?) {
        val updateState = applicationUpdateRepository.getUpdateState()
        if (updateState is AppUpdateState.Deprecated) {
            showDeprecationNotice(updateState.storeUrl)
            return
        }
        val onboarded = sessionUseCase.hasSession() && onboardingChecker.isOnboardingComplete() is ActionResult.Success
        val destination = when {
            // Asked after the onboarding check: its calls end the session when the server refuses it
            !sessionUseCase.hasSession() -> LOGIN_ACTIVITY
            !onboarded -> ONBOARDING_ACTIVITY
            else -> BOOKING_ACTIVITY
        }
        val expired = destination == LOGIN_ACTIVITY && sessionStore.lastLogoutReason() == LogoutReason.Unauthorized
        open(destination, if (expired) NavigationParams.Logout else params)
    }

    override fun showDeprecationNotice(storeUrl: String) {
        val activity = activityProvider.activity ?: return
        activity.runOnUiThread {
            activity.showErrorDialog(
                DeprecationNoticeErrorEvent(
                    LaunchDeprecationNoticeAction(this, storeUrl),
                    LaunchDeprecationNoticeFollowUpAction(this),
                )
            )
        }
    }

    /**
     * Starts [className] in a new task that replaces the launcher's, then finishes the launcher
     * (or whatever activity is current).
     */
    private fun open(className: String, params: NavigationParams?) {
        val intent = Intent().setClassName(application.packageName, className)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (params != null) {
            intent.putExtra(EXTRA_NAVIGATION_PARAMS, params)
        }
        val activity = activityProvider.activity
        if (activity == null) {
            application.startActivity(intent)
            return
        }
        // start() runs off the main thread; the activity is started and finished on it.
        activity.runOnUiThread {
            activity.startActivity(intent)
            activity.finish()
        }
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
        const val LOGIN_ACTIVITY = "com.belronex.passengerapp.presentation.login.presentation.LoginActivity"
        const val ONBOARDING_ACTIVITY =
            "com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity"
        const val BOOKING_ACTIVITY = "com.belronex.booking.presentation.BookingActivity"
    }
}
