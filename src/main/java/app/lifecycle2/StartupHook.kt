/*
 * ComponentHook whose attach and detach callbacks both do nothing.
 */
package app.lifecycle2

import android.content.Context

internal class StartupHook : ComponentHook {

    override fun onAttach(context: Context) = Unit

    override fun onDetach(context: Context) = Unit
}
