/*
 * Turns Play Core's callback-based update info into a suspend call that yields a plain true or
 * false. It also builds the Play Store details link from the running app's package name.
 */
package appupdate

import app.context.ContextProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Play Core's [AppUpdateManager] for the update check; the store page is the app's Play Store
 * details page.
 */
class AndroidApplicationUpdateDataSourceImpl(
    private val contextProvider: ContextProvider,
    private val appUpdateManager: AppUpdateManager
) : AndroidApplicationUpdateDataSource {

    /**
     * The coroutine resumes from whichever listener fires, and a failed lookup resolves to false
     * rather than to an error.
     */
    override suspend fun isUpdateAvailable(): Boolean = suspendCancellableCoroutine { continuation ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                continuation.resume(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            }
            .addOnFailureListener { continuation.resume(false) }
    }

    override fun getStoreUrl(): String =
        "https://play.google.com/store/apps/details?id=" + contextProvider.getApplication().packageName
}
