/*
 * Recognises app links by comparing the URI scheme, ignoring case, with the application id, and
 * builds a VIEW intent for them that is pinned to this app's package.
 */
package app.presentation.router.impl

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.domain.appinfo.ApplicationInfoRepository
import app.presentation.router.RouterProvider

class DefaultRouterProvider(
    private val application: Application,
    private val applicationInfoRepository: ApplicationInfoRepository
) : RouterProvider {

    override fun isAppLink(uri: Uri): Boolean =
        uri.scheme.equals(applicationInfoRepository.getApplicationId(), ignoreCase = true)

    override fun intentFor(uri: Uri): Intent? {
        if (!isAppLink(uri)) return null
        // The new-task flag allows starting the intent from a non-activity context.
        return Intent(Intent.ACTION_VIEW, uri)
            .setPackage(application.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
