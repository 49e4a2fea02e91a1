package app.network

import retrofit2.Retrofit

/**
 * One Retrofit Api of the app's server. The component builds one per Api interface, sharing a single
 * Retrofit.Builder (HTTP client and JSON converter) between them.
 *
 * [serviceUrl] is the address the component names for the service. It only names the service: the
 * address actually called is the one setting [ApiSettings.baseUrl], read when [api] is first used and
 * again whenever that setting changes, so no fixed address is ever called.
 */
class NetworkClient<T>(
    private val apiClass: Class<T>,
    private val retrofitBuilder: Retrofit.Builder,
    val serviceUrl: String,
) {

    @Volatile
    private var built: Pair<String, T>? = null

    /** The base URL the Api is called at now. */
    val baseUrl: String
        get() = ApiSettings.baseUrl

    /** The Retrofit implementation of the Api, bound to the current base URL. */
    val api: T
        get() {
            val url = ApiSettings.baseUrl
            built?.let { (builtFor, api) -> if (builtFor == url) return api }
            // The builder is shared by every client: setting its base URL and building must not
            // interleave with another client doing the same.
            val api = synchronized(retrofitBuilder) {
                retrofitBuilder.baseUrl(url).build().create(apiClass)
            }
            built = url to api
            return api
        }
}
