package http

import modules.HeaderValues
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the fixed headers to each request; a header the request already has is kept as it is. */
class HeaderInterceptor(private val headerValues: HeaderValues) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        headerValues.headers.forEach { (name, value) ->
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
