/*
 * Checks runtime permissions against the application context with ContextCompat. Location counts
 * as granted when either the fine or the coarse permission is held.
 */
package permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionCheckerImpl(private val application: Application) : PermissionChecker {

    override fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Fine is checked first; coarse alone is enough.
     */
    override fun hasLocationPermission(): Boolean =
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}
