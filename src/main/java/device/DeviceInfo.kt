package device

/** Facts about the device the app runs on, as feedback e-mails quote them. */
interface DeviceInfo {
    fun getDeviceModel(): String
    fun getOSName(): String
}
