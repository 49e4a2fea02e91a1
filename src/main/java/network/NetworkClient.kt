package network

import retrofit2.Retrofit

/**
 * One server API: the Retrofit service for [apiClass], built on first use from the shared
 * [retrofitBuilder] with [baseUrl].
 */
class NetworkClient<T>(
    private val apiClass: Class<T>,
    private val retrofitBuilder: Retrofit.Builder,
    private val baseUrl: String
) {
    val api: T by lazy {
        // The builder is shared by every client, so setting the base URL and building happen
        // under its lock.
        val retrofit = synchronized(retrofitBuilder) {
            retrofitBuilder.baseUrl(baseUrl).build()
        }
        retrofit.create(apiClass)
    }
}
