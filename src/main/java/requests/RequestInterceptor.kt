package requests

import app.di.modules.HttpModuleDefault
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives every call to the server the answer format the app reads ([HttpModuleDefault.ACCEPT]), the
 * language the user reads the app in and an id of its own, so the server answers in that language
 * and a call can be found again in the server's logs. Headers the request already carries are kept.
 */
class RequestInterceptor(private val defaults: HttpModuleDefault) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header(HEADER_ACCEPT) == null) {
            builder.header(HEADER_ACCEPT, HttpModuleDefault.ACCEPT)
        }
        if (request.header(HEADER_ACCEPT_LANGUAGE) == null) {
            builder.header(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())
        }
        if (request.header(HEADER_REQUEST_ID) == null) {
            builder.header(HEADER_REQUEST_ID, UUID.randomUUID().toString())
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_ACCEPT = "Accept"
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        const val HEADER_REQUEST_ID = "X-Request-Id"
    }
}
