package permissions

/**
 * Whether the app holds a runtime permission, and the location ones it asks for.
 */
interface PermissionChecker {
    fun isGranted(permission: String): Boolean

    /** Fine or coarse location. */
    fun hasLocationPermission(): Boolean
}
