package app.presentation.router

import android.content.Intent
import android.net.Uri

/**
 * Turns links into the app (its own scheme, the application id) into the intent that opens them.
 */
interface RouterProvider {

    fun isAppLink(uri: Uri): Boolean

    /** Null when [uri] is not a link into the app. */
    fun intentFor(uri: Uri): Intent?
}
