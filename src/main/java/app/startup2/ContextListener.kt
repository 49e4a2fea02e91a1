package app.startup2

import android.content.Context

/** Told when a context is attached and detached. */
interface ContextListener {
    fun onAttach(context: Context)
    fun onDetach(context: Context)
}
