/*
 * Returns the installation id that the device id source derives from the application passed at
 * construction.
 */
package deviceimpl

import android.app.Application
import device.DeviceRepository
import modules.DeviceIdSource

class DeviceRepositoryImpl(
    private val application: Application,
    private val deviceIdSource: DeviceIdSource
) : DeviceRepository {

    override fun getDeviceId(): String = deviceIdSource.deviceId(application)
}
