package menu2

import analytics.AnalyticsEvent
import app.login.domain.AccountType
import app.login.domain.LoginUseCase
import app.navigation.FlowActivityCoordinator
import app.navigation.FlowNavigator
import app.navigation.coupons.ManageCouponsFlowNavigator
import navigation.Destination
import navigation.DispatcherRunner
import paymentnavigation.PaymentNavigator

/**
 * The side menu's navigator. Each item's screen opens as a flow of its own, the activity named by
 * its class name ([flowNavigator]): the header the profile, "Promo codes" the coupons, "Payment
 * methods" the payment methods and "Tip" the tip settings. Adding an account opens the sign-in page
 * for its type ([loginUseCase]); its result comes back to MenuBaseActivity under request code 444.
 * Events go to [analytics].
 */
class MenuNavigator(
    private val flowNavigator: FlowNavigator,
    private val loginUseCase: LoginUseCase,
    private val analytics: dispatch.DispatcherRunner,
) : DispatcherRunner {

    override suspend fun navigateTo(destination: Destination) {
        when (destination) {
            is ProfileScreen -> flowNavigator.navigate(FlowActivityCoordinator.PROFILE)
            is CouponsScreen -> ManageCouponsFlowNavigator(flowNavigator).openManageCoupons()
            is ProfileView -> PaymentNavigator(flowNavigator).openPaymentMethods()
            is SettingsView -> flowNavigator.navigate(FlowActivityCoordinator.TIPS)
            is ProfileCreation -> loginUseCase.login(AccountType.PERSONAL)
            is BusinessLoginInputScreen -> loginUseCase.login(AccountType.BUSINESS)
        }
    }

    override suspend fun track(event: AnalyticsEvent) = analytics.dispatch(event)
}
