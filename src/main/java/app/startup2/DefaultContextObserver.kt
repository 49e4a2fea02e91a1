/*
 * Gives onAttach and onDetach empty bodies, so calling either one has no effect.
 */
package app.startup2

import android.content.Context

class DefaultContextObserver : ContextListener {
    override fun onAttach(context: Context) {
    }

    override fun onDetach(context: Context) {
    }
}
