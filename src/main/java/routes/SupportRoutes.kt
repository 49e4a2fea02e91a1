package routes

import app.api.FlowDestination

/** The screens the support actions open, each the activity of its flow. */
object SupportRoutes {
    private const val PRESENTATION = "com.belronex.passengerapp.presentation"

    /** The questions and help pages. */
    val routeHelp = FlowDestination("$PRESENTATION.questions.presentation.QuestionsFlowActivity")
    val routeAccount = FlowDestination("$PRESENTATION.profile.presentation.ProfileActivity")
    val routePayments = FlowDestination("$PRESENTATION.payments.presentation.ManagePaymentMethodsFlowActivity")
    val routeHistory = FlowDestination("$PRESENTATION.history.presentation.HistoryActivity")
    val routePromotions = FlowDestination("$PRESENTATION.coupon.presentation.ManageCouponsFlowActivity")
    val routeSettings = FlowDestination("$PRESENTATION.settings.presentation.SettingsActivity")
    val routeAbout = FlowDestination("$PRESENTATION.about.presentation.AboutActivity")

    /** Where the app starts: the launcher sends the user on to the screen that can serve them. */
    val routeUnavailable = FlowDestination("$PRESENTATION.launcher.LauncherActivity")
}
