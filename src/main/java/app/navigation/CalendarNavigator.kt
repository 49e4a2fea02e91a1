package app.navigation

import android.content.Intent
import android.provider.CalendarContract
import app.context.ContextProvider

/**
 * Opens the device calendar with a new event filled in (for example a pre-booked ride).
 */
class CalendarNavigator(
    private val contextProvider: ContextProvider
) {

    /** Returns false when no calendar app can take the event. */
    fun addEvent(title: String, description: String?, location: String?, beginMillis: Long, endMillis: Long): Boolean {
        val context = contextProvider.getContext()
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
        description?.let { intent.putExtra(CalendarContract.Events.DESCRIPTION, it) }
        location?.let { intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        if (intent.resolveActivity(context.packageManager) == null) return false
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
