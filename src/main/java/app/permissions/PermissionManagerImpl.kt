package app.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.context.ContextProvider

/**
 * Checks and requests Android runtime permissions for the current context / activity.
 */
class PermissionManagerImpl(
    private val contextProvider: ContextProvider
) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(contextProvider.getContext(), permission) ==
            PackageManager.PERMISSION_GRANTED

    /** Whether the user should first be told why [permission] is needed (it was denied before). */
    fun shouldShowRationale(permission: String): Boolean {
        val activity: Activity = contextProvider.getActivity() ?: return false
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Asks for the permissions not yet granted; the answer reaches the activity's
     * onRequestPermissionsResult with [requestCode]. Returns false when all are granted already or
     * no activity is attached.
     */
    fun request(permissions: Array<String>, requestCode: Int): Boolean {
        val missing = permissions.filterNot(::isGranted)
        if (missing.isEmpty()) return false
        val activity: Activity = contextProvider.getActivity() ?: return false
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return true
    }
}
