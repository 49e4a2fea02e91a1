package app.di.modules

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent

/**
 * Starts activities from the navigator's context. Outside an activity the intent gets
 * FLAG_ACTIVITY_NEW_TASK; without a context nothing is started.
 */
class IntentLauncher(private val wrapper: ContextWrapper?) {

    /** Returns false when there was no context to start the intent from. */
    fun launch(intent: Intent): Boolean {
        val context = wrapper ?: return false
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }
}
