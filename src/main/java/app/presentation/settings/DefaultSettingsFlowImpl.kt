/*
 * Opens settings by starting SETTINGS_ACTIVITY from the provider's current context, passing no
 * navigation params.
 */
package app.presentation.settings

import app.context.ContextProvider
import app.presentation.SETTINGS_ACTIVITY
import app.presentation.startFlow

class DefaultSettingsFlowImpl(
    private val contextProvider: ContextProvider
) : DefaultSettingsFlow {

    override fun start() {
        contextProvider.getContext().startFlow(SETTINGS_ACTIVITY)
    }
}
