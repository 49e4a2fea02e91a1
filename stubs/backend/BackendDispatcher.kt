/*
 * Stands for: the app's server and its sign-in service, as HTTP. Answers the requests of the app's
 * Retrofit Apis (app.data.auth.AuthApi and the user profile, configuration, feature flag and
 * application update (appupdate.ApplicationUpdateApi) Apis) from the in-memory BackendState, in the JSON of the app's own network
 * models. The sign-in service is a plain stand-in: its page signs the user in at once and redirects
 * back to the app with a code.
 *
 * Routes:
 *   GET  v1/auth/authorize              sign-in page: 302 to redirect_uri?code=..&state=.. (or ?error=..);
 *                                       needs a code_challenge (method S256), which the code is bound to
 *   POST v1/auth/token                  grant_type=authorization_code (code, redirect_uri, code_verifier) | refresh_token
 *   POST v1/auth/logout                 refresh_token: ends the session
 *   GET  v1/users/me                    the signed-in user's profile
 *   PUT|PATCH v1/users/me               changes firstName / lastName / email (an e-mail change unverifies it) / language
 *   POST v1/users/me/email/verification sends an e-mail verification (recorded in the state)
 *   GET  v1/configuration               configuration values
 *   GET  v1/features                    feature flags
 *   GET  v1/toggles                     the remote feature flag service's toggles, as an Unleash proxy
 *                                       answers them (io.getunleash.UnleashClient, stubs/io/getunleash)
 *   GET  v1/application/update          ?platform=&version=&build=: whether this app version is still supported
 *   GET  web/{page}                     the plain pages the configuration links to
 *   GET|POST v1/coupons                 the account's coupons, redeeming a promo code (CouponRoutes)
 *   GET  legal/{page}                   the legal pages the about screen links to (LegalPages)
 *   GET v1/users/me/accounts            the user's personal and business accounts (AccountRoutes)
 *   v1/payment-methods[/...]            the account's saved cards, setup intents, confirming and deleting (PaymentRoutes)
 *   POST v1/fleets/offers, v1/fares/estimate  fleets, offers and fares for a route (OfferRoutes)
 *   GET  v1/geo/geocoder/reverse, v1/vehicles/around  the map centre's address, the free cars around (BookingRoutes)

 *   PUT v1/users/me/devices/{id}        records the signed-in account's device and push token (DeviceRoutes)
 *   GET v1/business/profile             a business account's departments and custom fields (BusinessRoutes)
 * Feature issues add their own routes in [route].
 */
package backend

import app.data.auth.TokenResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.getunleash.UnleashClient
import java.net.URLDecoder
import java.net.URLEncoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class BackendDispatcher(internal val state: BackendState) : Dispatcher() {

    private val gson = GsonBuilder().disableHtmlEscaping().create()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "bad_request")
        val path = url.encodedPath.trimStart('/')
        return try {
            route(request, request.method.orEmpty(), path, url.queryParameterNames.associateWith { url.queryParameter(it) })
        } catch (exception: IllegalArgumentException) {
            error(400, "bad_request", exception.message)
        }
    }

    private fun route(request: RecordedRequest, method: String, path: String, query: Map<String, String?>): MockResponse =
        when {
            method == "GET" && path == "v1/auth/authorize" -> authorize(query)
            method == "POST" && path == "v1/auth/token" -> token(form(request))
            method == "POST" && path == "v1/auth/logout" -> logout(form(request))
            path == "v1/users/me" && method == "GET" -> signedIn(request) { json(profile(it)) }
            path == "v1/users/me" && (method == "PUT" || method == "PATCH") -> signedIn(request) { updateProfile(it, body(request)) }
            path == "v1/users/me/email/verification" && method == "POST" -> signedIn(request) { sendVerification(it) }
            method == "GET" && path == "v1/configuration" -> json(state.configuration)
            method == "GET" && path == "v1/features" -> json(mapOf("features" to state.features.map { (name, on) -> mapOf("name" to name, "enabled" to on) }))
            method == "GET" && path == UnleashClient.TOGGLES_PATH -> json(mapOf("toggles" to state.toggles.map { (name, on) -> mapOf("name" to name, "enabled" to on) }))
            method == "GET" && path == APPLICATION_STATUS_PATH -> applicationStatus(query["version"])
            method == "GET" && path.startsWith("web/") -> MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h1>${path.removePrefix("web/")}</h1></body></html>")
            path == "v1/coupons" -> CouponRoutes(this, state).route(request, method, query)
            method == "GET" && path.startsWith("legal/") -> LegalPages.page(this, path, query)
            path.startsWith("v1/favourites") || path.startsWith("v1/addresses") -> favouriteRoute(request, method, path, query) ?: error(404, "not_found", "$method $path")
            HistoryRoutes.serves(method, path) -> HistoryRoutes(state, this).route(request, method, path, query)
            path == "v1/payment-methods" || path.startsWith("v1/payment-methods/") -> PaymentRoutes(this, state).route(request, method, path, query)
            path == "v1/users/me/accounts" && method == "GET" -> AccountRoutes(this, state).route(request)
            PairingRoutes.serves(path) -> PairingRoutes(this, state).route(request, method, path, query)
            path == "v1/geo/geocoder/reverse" || path == "v1/vehicles/around" -> bookingRoute(method, path, query) ?: error(405, "method_not_allowed")
            path.startsWith("v1/geo/") || path == "v1/coverage" || path == "v1/eta" || path == "v1/users/me/recent-addresses" -> addressRoute(request, method, path, query) ?: error(404, "not_found", "$method $path")
            OfferRoutes.serves(path) -> OfferRoutes(this, state).route(request, method, path) ?: error(404, "not_found", "$method $path")
            TipRatingRoutes.serves(method, path) -> TipRatingRoutes(this, state).route(request, method, path)
            method == "POST" && PaymentRoutes.CONFIRM.matches(path) -> PaymentRoutes(this, state).confirmBooking(request, path)
            OfferRoutes.books(method, path, request) -> OfferRoutes(this, state).book(request)
            DeliveryRoutes.serves(method, path) -> DeliveryRoutes(state, this).route(request, method, path)
            DeviceRoutes.serves(path) -> DeviceRoutes(this, state).route(request, method, path)
            method == "GET" && path == BusinessRoutes.PROFILE -> BusinessRoutes(this, state).route(request)
            else -> error(404, "not_found", "$method $path")
        }

    // ---- sign-in stand-in

    private fun authorize(query: Map<String, String?>): MockResponse {
        val redirectUri = query["redirect_uri"] ?: return error(400, "invalid_request", "redirect_uri missing")
        val accountType = query["account_type"] ?: "personal"
        val hint = query["login_hint"]
        val codeChallenge = query["code_challenge"]?.takeIf { query["code_challenge_method"] == "S256" }
        val outcome = state.nextSignInError.also { state.nextSignInError = null }
            ?: if (state.failedAttempts.get() >= BackendState.MAX_ATTEMPTS) "too_many_attempts" else null
        val params = linkedMapOf<String, String?>()
        if (outcome != null) {
            params["error"] = outcome
        } else if (codeChallenge == null) {
            params["error"] = "invalid_request"
        } else if (accountType == "business") {
            // A business login hint is "user@corporation" or just the corporation
            val corporation = hint?.substringAfter('@')?.substringBefore('.')?.lowercase() ?: BackendState.DEFAULT_CORPORATION
            if (corporation !in state.corporations) {
                params["error"] = "corporation_does_not_exist"
            } else {
                val account = state.accountFor("business", hint ?: "employee@$corporation", corporation)
                params["code"] = state.issueCode(account.id, redirectUri, codeChallenge)
            }
        } else {
            val account = state.accountFor("personal", hint ?: DEFAULT_PERSONAL_LOGIN, null)
            params["code"] = state.issueCode(account.id, redirectUri, codeChallenge)
        }
        params["state"] = query["state"]
        val location = redirectUri + (if ('?' in redirectUri) "&" else "?") + params.entries
            .filter { it.value != null }
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return MockResponse().setResponseCode(302).setHeader("Location", location)
    }

    private fun token(form: Map<String, String>): MockResponse = when (form["grant_type"]) {
        "authorization_code" -> {
            val code = form["code"]?.let { state.takeCode(it) }
            when {
                code == null -> failedAttempt("invalid_grant")
                code.expiresAt < System.currentTimeMillis() -> failedAttempt("challenge_expired")
                form["redirect_uri"] != code.redirectUri -> failedAttempt("invalid_grant")
                form["code_verifier"]?.let { s256(it) } != code.codeChallenge -> failedAttempt("invalid_grant")
                else -> {
                    state.failedAttempts.set(0)
                    tokens(state.openSession(code.accountId))
                }
            }
        }
        "refresh_token" -> form["refresh_token"]?.let { state.refreshSession(it) }?.let { tokens(it) }
            ?: error(400, "invalid_grant")
        else -> error(400, "unsupported_grant_type")
    }

    private fun failedAttempt(error: String): MockResponse {
        state.failedAttempts.incrementAndGet()
        return error(400, error)
    }

    /** The S256 challenge of a PKCE code verifier: its SHA-256 in base64url without padding. */
    private fun s256(verifier: String): String = java.util.Base64.getUrlEncoder().withoutPadding()
        .encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun tokens(session: BackendState.Session) = json(
        TokenResponse(session.accessToken, session.refreshToken, "Bearer", state.accessTokenLifetimeSeconds)
    )

    private fun logout(form: Map<String, String>): MockResponse {
        val refreshToken = form["refresh_token"] ?: return error(400, "invalid_request")
        state.closeSession(refreshToken)
        // Logging out an ended session is not an error: the session is ended either way
        return MockResponse().setResponseCode(204)
    }

    // ---- user profile

    internal fun signedIn(request: RecordedRequest, answer: (BackendState.Account) -> MockResponse): MockResponse {
        val token = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val account = token?.let { state.accountForAccessToken(it) } ?: return error(401, "unauthorized")
        return answer(account)
    }

    private fun profile(account: BackendState.Account) = mapOf(
        "id" to account.id,
        "firstName" to account.firstName,
        "lastName" to account.lastName,
        "email" to account.email,
        "emailVerified" to account.emailVerified,
        "phoneNumber" to account.phoneNumber,
        "language" to account.language,
        "accountType" to account.accountType,
        "corporation" to account.corporation,
    )

    private fun updateProfile(account: BackendState.Account, body: JsonObject): MockResponse {
        fun text(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString?.trim()
        val firstName = text("firstName")
        val lastName = text("lastName")
        val email = text("email")
        val language = text("language")
        if (firstName != null && firstName.isEmpty() || lastName != null && lastName.isEmpty()) {
            return error(422, "invalid_name")
        }
        if (email != null && !EMAIL.matches(email)) return error(422, "invalid_email")
        if (language != null && !LANGUAGE.matches(language)) return error(422, "invalid_language")
        synchronized(account) {
            firstName?.let { account.firstName = it }
            lastName?.let { account.lastName = it }
            language?.let { account.language = it }
            if (email != null && email != account.email) {
                account.email = email
                account.emailVerified = false
            }
        }
        return json(profile(account))
    }

    private fun sendVerification(account: BackendState.Account): MockResponse {
        if (account.email.isEmpty()) return error(422, "no_email")
        account.verificationsSent.add(account.email)
        return MockResponse().setResponseCode(202)
    }

    // ---- application update

    private fun applicationStatus(version: String?): MockResponse {
        version ?: return error(400, "invalid_request", "version missing")
        // The JSON of appupdate.ApplicationUpdateResponse
        return if (state.isSupported(version)) {
            json(mapOf("deprecated" to false))
        } else {
            json(mapOf("deprecated" to true, "storeUrl" to state.storeUrl))
        }
    }

    // ---- helpers

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    internal fun body(request: RecordedRequest): JsonObject {
        val text = request.body.readUtf8()
        require(text.isNotBlank()) { "empty body" }
        return JsonParser.parseString(text).asJsonObject
    }

    internal fun json(value: Any): MockResponse = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(value))

    internal fun error(code: Int, error: String, message: String? = null): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("error" to error, "message" to message)))

    companion object {
        /** The personal login the sign-in page signs in when the app gives no hint. */
        const val DEFAULT_PERSONAL_LOGIN = "rider@example.com"

        /** Where the application update status is served: appupdate.ApplicationUpdateApi's path (change both together). */
        const val APPLICATION_STATUS_PATH = "v1/application/update"

        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        /** A language tag: a language, optionally with a region or script ("en", "pt-BR"). */
        private val LANGUAGE = Regex("[a-zA-Z]{2,3}(-[a-zA-Z0-9]{2,8})*")
    }
}
