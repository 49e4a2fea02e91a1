package app.navigation

import android.content.Context
import android.os.Bundle
import app.api.ApiClient
import app.api.FlowDestination
import app.error.EmailVerificationException
import app.logging.LogContextProvider
import app.logging.Logger
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity

class ContextFlowNavigator(
    private val context: Context
) : ApiClient {
    /**
     * Logs and throws EmailVerificationException when flow.className cannot be loaded; otherwise
     * opens the menu only when context is a MenuBaseActivity.
     */
    override fun openFlow(
        flow: FlowDestination,
        bundle: Bundle?
    ) {
        try {
            // Only the lookup matters; the loaded class itself is not used.
            Class.forName(flow.className) // fails when the flow's class is not available
        } catch (e: ClassNotFoundException) {
            (("Flow for class name : ${flow.className} is unavailable.").also {
                Logger.instance.error(LogContextProvider.tagFor(this), it, e)
            }).also { logMsg ->
                throw EmailVerificationException(logMsg)
            }
        }
        (context as? MenuBaseActivity<*>)?.menuViewModel?.goToMenu()
    }
}
