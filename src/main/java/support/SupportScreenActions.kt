/*
 * Carries out the support screen's actions by handing each one to a collaborator: the phone dialer
 * for calls, flow openers for the unavailable, help and menu routes, and ratingProcess for data
 * refresh. Only the unavailable and help flows catch EmailVerificationException and log it instead
 * of rethrowing; the plain route openers let any exception through.
 */
package support

import android.content.Context
import android.os.Bundle
import com.sixfiveninetaxis.passengerapp.R
import app.common.list.SelectableListItem
import app.error.EmailVerificationException
import help.HelpFlow
import app.logging.Logger
import app.logging.tagFor as logTag
import app.api.ApiClient
import app.navigation.flow.ScreenNavigator as PhoneDialer
import routes.SupportRoutes
import app.session.SessionHolder

class SupportScreenActions(
    private val context: Context,
    private val navigation: ApiClient,
    private val phoneDialer: PhoneDialer,
    private val helpFlow: HelpFlow,
    private val ratingProcess: SelectableListItem,
    private val unavailableFlow: SessionHolder
) : SupportActions {

    override fun callSupport() {
        // The number is read from string resources, so changing it needs no code change.
        phoneDialer.dial(context.getString(R.string.support_phone_number))
    }

    override fun openFlowWithBundle() {
        try {
            // An empty bundle is sent, so the unavailable route gets no arguments.
            val bundle = Bundle()
            unavailableFlow.sessionStore.openFlow(
                SupportRoutes.routeUnavailable, bundle
            )
        } catch (e: EmailVerificationException) {
            Logger.log(logTag(unavailableFlow), "Flow unavailable", e)
        }
    }

    override fun openHelpFlow() {
        try {
            // The help page comes from helpFlow itself instead of a new bundle.
            helpFlow.apiClient.openFlow(SupportRoutes.routeHelp, helpFlow.page)
        } catch (e: EmailVerificationException) {
            Logger.log(logTag(helpFlow), "Flow unavailable", e)
        }
    }


    override fun openAccount() {
        navigation.openFlow(SupportRoutes.routeAccount)
    }


    override fun openPayments() {
        navigation.openFlow(SupportRoutes.routePayments)
    }

    override fun openHistory() {
        navigation.openFlow(SupportRoutes.routeHistory)
    }

    override fun openPromotions() {
        navigation.openFlow(SupportRoutes.routePromotions)
    }

    override fun openSettings() {
        navigation.openFlow(SupportRoutes.routeSettings)
    }

    override fun openAbout() {
        navigation.openFlow(SupportRoutes.routeAbout)
    }



    override suspend fun refreshSupportData() {
        // Refreshing reloads only ratingProcess.
        ratingProcess.load()
    }

}
