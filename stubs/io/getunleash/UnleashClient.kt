/*
 * Stands for: io.getunleash's UnleashClient (unleash-android-proxy-sdk, remote feature flags), which
 * the registry doesn't serve. Only what the app calls: fetchToggles().
 *
 * It fetches the toggles over HTTP as the real client asks an Unleash proxy (the context as query
 * parameters, the client secret as the Authorization header, the answer {"toggles":[{"name","enabled"}]}),
 * but from the app's one base-URL setting (app.network.ApiSettings) at [TOGGLES_PATH], where the
 * backend replacement (stubs/backend) serves them. The config's proxy URL only names the proxy.
 */
package io.getunleash

import app.network.ApiSettings
import com.google.gson.JsonParser
import io.getunleash.data.Toggle
import io.getunleash.polling.Status
import io.getunleash.polling.ToggleResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class UnleashClient @JvmOverloads constructor(
    private val unleashConfig: UnleashConfig,
    private val unleashContext: UnleashContext,
    private val httpClient: OkHttpClient = OkHttpClient(),
) {

    /** Fetches the toggles for this client's context. Blocks: call it off the main thread. */
    fun fetchToggles(): ToggleResponse = try {
        val url = (ApiSettings.baseUrl + TOGGLES_PATH).toHttpUrl().newBuilder().apply {
            unleashContext.appName?.let { addQueryParameter("appName", it) }
            unleashContext.properties.forEach { (key, value) -> addQueryParameter("properties[$key]", value) }
        }.build()
        val request = Request.Builder().url(url)
            .header("Authorization", unleashConfig.clientSecret)
            .header("Accept", "application/json")
            .build()
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body == null) {
                ToggleResponse(Status.FAILED, error = IllegalStateException("Toggles not fetched: HTTP ${response.code}"))
            } else {
                ToggleResponse(Status.SUCCESS, parse(body))
            }
        }
    } catch (e: Exception) {
        // No connection, an unreadable answer, or no base URL set
        ToggleResponse(Status.FAILED, error = e)
    }

    private fun parse(body: String): Map<String, Toggle> =
        JsonParser.parseString(body).asJsonObject.getAsJsonArray("toggles")
            .map { it.asJsonObject }
            .filter { it.has("name") }
            .map { Toggle(it.get("name").asString, it.get("enabled")?.takeIf { e -> !e.isJsonNull }?.asBoolean ?: false) }
            .associateBy { it.name }

    companion object {
        /** Where the toggles are fetched under the app's base URL (the backend replacement serves it). */
        const val TOGGLES_PATH = "v1/toggles"
    }
}
