package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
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
     * starts that activity with [bundle] as its extras, then opens the menu only when context is a
     * MenuBaseActivity.
     */
    override fun openFlow(
        flow: FlowDestination,
        bundle: Bundle?
    ) {
        try {
            Class.forName(flow.className) // fails when the flow's class is not available
        } catch (e: ClassNotFoundException) {
            (("Flow for class name : ${flow.className} is unavailable.").also {
                Logger.instance.error(LogContextProvider.tagFor(this), it, e)
            }).also { logMsg ->
                throw EmailVerificationException(logMsg)
            }
        }
        val intent = Intent().setClassName(context, flow.className)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        (context as? MenuBaseActivity<*>)?.menuViewModel?.goToMenu()
    }
}
