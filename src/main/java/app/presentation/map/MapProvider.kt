package app.presentation.map

/**
 * Whether maps can be shown on this device, and their one-time set-up.
 */
interface MapProvider {

    /** False when Google Play services (which draws the maps) is missing or out of date. */
    fun isMapAvailable(): Boolean

    /** Prepares the map library before the first map is shown; false when it could not. */
    fun initialize(): Boolean
}
