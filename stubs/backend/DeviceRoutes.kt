/*
 * Stands for: the app's device registration service (app.data.device.DeviceApi) in the backend
 * replacement. Each account's devices and their push tokens are kept in [DeviceState]
 * (BackendState.devices); a device sent again keeps its newest token.
 *
 * Routes:
 *   PUT v1/users/me/devices/{deviceId}   {"token": ..., "platform": ...}: records the device of the
 *                                        signed-in account with its push token; answers the device
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A device of an account: its push messaging [token] on its [platform]. */
class Device(val id: String, val token: String, val platform: String)

/** The devices of each account. */
class DeviceState {

    private val devices = ConcurrentHashMap<String, MutableMap<String, Device>>()

    /** The devices of [accountId] by device id. */
    fun devicesOf(accountId: String): Map<String, Device> = devices[accountId].orEmpty().toMap()

    fun record(accountId: String, device: Device) {
        devices.computeIfAbsent(accountId) { ConcurrentHashMap() }[device.id] = device
    }
}

class DeviceRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest, method: String, path: String): MockResponse {
        val deviceId = path.removePrefix(PREFIX)
        if (method != "PUT" || deviceId.isEmpty() || '/' in deviceId) return dispatcher.error(404, "not_found", "$method $path")
        return dispatcher.signedIn(request) { account ->
            val body = dispatcher.body(request)
            val token = body.get("token")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val platform = body.get("platform")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            if (token.isBlank()) return@signedIn dispatcher.error(422, "invalid_token")
            val device = Device(deviceId, token, platform)
            state.devices.record(account.id, device)
            dispatcher.json(mapOf("id" to device.id, "token" to device.token, "platform" to device.platform))
        }
    }

    companion object {
        const val PREFIX = "v1/users/me/devices/"

        fun serves(path: String) = path.startsWith(PREFIX)
    }
}
