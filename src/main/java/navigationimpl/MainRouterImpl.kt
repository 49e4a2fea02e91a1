package navigationimpl

import app.booking.current.CurrentBookingRepository
import app.coupon.usecase.CouponUseCase
import app.booking.events.BookingEventsRepository
import app.context.ContextProvider
import app.domain.feature.FeatureFlagUseCase
import app.navigation.NavigationParams
import bookingnavigation.BookingNavigator
import bookingsync.SyncCurrentBookingUseCase
import loginnavigation.LoginNavigator
import navigation.ExternalNavigator
import onboardingflow.OnboardingFlowUseCase
import paymentnavigation.PaymentNavigator
import profilenavigation.ProfileNavigator
import profileupdate.UpdateUserProfileUseCase
import profileusecases.ObserveUserProfileUseCase
import router.MainRouter
import sessionusecase.SessionUseCase

/**
 * The route after start: without a session to login (a Login param starts the business login
 * there); an ended session back to login too; then the onboarding still to do; then a sign-up
 * whose promotion waits for a payment method to the add-payment-method screen; a deep link
 * (Extras with a "url") outside the app when the feature is on; else the booking screen, which
 * tracks the current ride when there is one.
 */
class MainRouterImpl(
    private val provider: ContextProvider,
    private val sessionState: SessionUseCase,
    private val onboardingFlowUseCase: OnboardingFlowUseCase,
    private val loginNavigator: LoginNavigator,
    private val bookingNavigator: BookingNavigator,
    private val paymentNavigator: PaymentNavigator,
    private val profileNavigator: ProfileNavigator,
    private val externalNavigator: ExternalNavigator,
    private val featureEnabled: FeatureFlagUseCase<Boolean>,
    private val promotions: CouponUseCase,
    private val currentBooking: CurrentBookingRepository,
    private val observeUserProfileUseCase: ObserveUserProfileUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val syncCurrentBooking: SyncCurrentBookingUseCase,
    private val bookingEvents: BookingEventsRepository,
) : MainRouter {

    override suspend fun route(params: NavigationParams?) {
        if (params is NavigationParams.Logout || !sessionState.hasSession()) {
            loginNavigator.goToLogin(params)
            return
        }
        if (onboardingFlowUseCase.isOnboardingRequired()) {
            profileNavigator.openOnboarding(params)
            return
        }
        if (params is NavigationParams.Pending) {
            paymentNavigator.openAddPaymentMethod(params)
            return
        }
        val url = (params as? NavigationParams.Extras)?.extras?.getString(EXTRA_URL)
        if (url != null && featureEnabled(FEATURE_EXTERNAL_LINKS) && externalNavigator.openUrl(url)) {
            return
        }
        // The booking screen opens on the current ride when the server has one.
        syncCurrentBooking.sync()
        bookingNavigator.goToBooking(params)
    }

    companion object {
        /** The deep-link extra carrying a web address. */
        const val EXTRA_URL = "url"
        /** The feature flag (server's v1/features) that lets deep links open outside the app. */
        const val FEATURE_EXTERNAL_LINKS = "external_links"
    }
}
