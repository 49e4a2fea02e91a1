/*
 * Declares two callbacks that each take a Context, one for attach and one for detach.
 */
package app.startup2

import android.content.Context

interface ContextObserver {
    fun onAttach(context: Context)
    fun onDetach(context: Context)
}
