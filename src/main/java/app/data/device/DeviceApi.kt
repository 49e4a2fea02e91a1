package app.data.device

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The server's device registration endpoint (Retrofit): the signed-in passenger's devices, each
 * with the push messaging token messages reach it through.
 */
interface DeviceApi {

    /** Records this device ([deviceId]) and its current push token for the signed-in passenger. */
    @PUT("v1/users/me/devices/{deviceId}")
    suspend fun updateDevice(@Path("deviceId") deviceId: String, @Body body: DeviceRequest): Response<Unit>
}
