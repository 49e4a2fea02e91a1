package updatedevice

import app.data.device.DeviceApi
import app.data.device.DeviceRequest
import app.data.notification.NotificationTokenRepository
import app.network.NetworkClient
import device.DeviceRepository
import kotlin.coroutines.cancellation.CancellationException
import sessionusecase.SessionUseCase

/**
 * Called when push messaging gave the device a new token: keeps the token and, while a passenger is
 * signed in, sends this device and its token to the server ([deviceApi]), so their messages reach
 * it. Whether the server has the kept token is noted in [notificationTokenRepository]; a failed
 * call leaves it unregistered.
 */
class UpdateDeviceUseCase(
    private val notificationTokenRepository: NotificationTokenRepository,
    private val deviceRepository: DeviceRepository,
    private val sessionUseCase: SessionUseCase,
    private val deviceApi: NetworkClient<DeviceApi>,
) {

    suspend fun execute(token: String) {
        notificationTokenRepository.saveToken(token)
        if (!sessionUseCase.hasSession()) return
        val registered = try {
            deviceApi.api.updateDevice(deviceRepository.getDeviceId(), DeviceRequest(token, PLATFORM)).isSuccessful
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            false
        }
        notificationTokenRepository.setRegistered(registered)
    }

    private companion object {
        const val PLATFORM = "android"
    }
}
