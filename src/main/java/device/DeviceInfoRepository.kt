package device

import android.os.Build

/** Reads the device facts from the system's build properties. */
class DeviceInfoRepository : DeviceInfo {

    /** For example "Google Pixel 7". */
    override fun getDeviceModel(): String =
        if (Build.MODEL.orEmpty().startsWith(Build.MANUFACTURER.orEmpty(), ignoreCase = true)) Build.MODEL.orEmpty()
        else "${Build.MANUFACTURER.orEmpty()} ${Build.MODEL.orEmpty()}".trim()

    /** For example "Android 14 (API 34)". */
    override fun getOSName(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
