package device

/** Identifies this installation of the app to the server. */
interface DeviceRepository {

    /** The id of this installation; the same on every call until the app's data is cleared. */
    fun getDeviceId(): String
}
