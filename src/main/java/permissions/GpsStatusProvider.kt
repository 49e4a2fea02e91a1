package permissions

/**
 * Whether the device's location (GPS or network) is switched on.
 */
interface GpsStatusProvider {
    fun isGpsEnabled(): Boolean
}
