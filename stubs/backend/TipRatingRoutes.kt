/*
 * Stands for: the app's user settings service (app.data.user.UserSettingsApi: the default tip and
 * the default payment method) and its rating service (app.data.rating.RatingsApi) in the backend
 * replacement. Each account's settings and the ratings of its bookings are kept in [TipRatingState]
 * (BackendState.tipsAndRatings).
 *
 * Routes:
 *   GET  v1/users/me/settings            the signed-in account's settings
 *   PUT  v1/users/me/settings            {"defaultTipPercentage": 0..100 or null, "defaultPaymentMethodId": ...}:
 *                                        replaces them (a changed tip is also the tip of the rides in progress);
 *                                        answers the stored ones (422 invalid_tip otherwise)
 *   POST v1/bookings/{id}/rating         {"rating": 1..5, "comment": ...}: rates a booking of the account
 *                                        once (404 booking_not_found, 422 invalid_rating, 409 already_rated)
 */
package backend

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** An account's settings: the default tip (percent) and the default payment method; null where none was chosen. */
class UserSettingsRecord(@Volatile var defaultTipPercentage: Int? = null, @Volatile var defaultPaymentMethodId: String? = null)

/** A ride's rating: [stars] from 1 to 5 and the passenger's comment. */
class RideRating(val bookingId: String, val stars: Int, val comment: String?)

/** Each account's settings and the ratings given to bookings. */
class TipRatingState {
    private val settings = ConcurrentHashMap<String, UserSettingsRecord>()

    /** Ratings by booking id. */
    val ratings = ConcurrentHashMap<String, RideRating>()

    fun settingsOf(accountId: String): UserSettingsRecord = settings.getOrPut(accountId) { UserSettingsRecord() }
}

class TipRatingRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest, method: String, path: String): MockResponse = dispatcher.signedIn(request) { account ->
        when {
            path == SETTINGS && method == "GET" -> dispatcher.json(body(state.tipsAndRatings.settingsOf(account.id)))
            path == SETTINGS -> updateSettings(account, dispatcher.body(request))
            else -> rate(account, RATING.matchEntire(path)!!.groupValues[1], dispatcher.body(request))
        }
    }

    private fun body(settings: UserSettingsRecord) = mapOf(
        "defaultTipPercentage" to settings.defaultTipPercentage,
        "defaultPaymentMethodId" to settings.defaultPaymentMethodId,
    )

    private fun updateSettings(account: BackendState.Account, body: JsonObject): MockResponse {
        fun value(name: String) = body.get(name)?.takeIf { !it.isJsonNull }
        val tip = value("defaultTipPercentage")?.asInt
        if (tip != null && tip !in 0..100) return dispatcher.error(422, "invalid_tip")
        val settings = state.tipsAndRatings.settingsOf(account.id)
        synchronized(settings) {
            // A changed default tip is also the tip of the account's rides in progress
            if (tip != settings.defaultTipPercentage) state.bookings.values
                .filter { it.accountId == account.id && it.status in HistoryRoutes.ACTIVE }.forEach { it.tipPercentage = tip ?: 0 }
            settings.defaultTipPercentage = tip
            settings.defaultPaymentMethodId = value("defaultPaymentMethodId")?.asString
        }
        return dispatcher.json(body(settings))
    }

    private fun rate(account: BackendState.Account, bookingId: String, body: JsonObject): MockResponse {
        val booking = state.bookings[bookingId]?.takeIf { it.accountId == account.id }
            ?: return dispatcher.error(404, "booking_not_found", bookingId)
        val stars = body.get("rating")?.takeIf { !it.isJsonNull }?.asInt
        if (stars == null || stars !in 1..5) return dispatcher.error(422, "invalid_rating")
        val comment = body.get("comment")?.takeIf { !it.isJsonNull }?.asString
        val rating = RideRating(booking.id, stars, comment)
        if (state.tipsAndRatings.ratings.putIfAbsent(booking.id, rating) != null) return dispatcher.error(409, "already_rated")
        return MockResponse().setResponseCode(204)
    }

    companion object {
        const val SETTINGS = "v1/users/me/settings"
        private val RATING = Regex("v1/bookings/([^/]+)/rating")

        fun serves(method: String, path: String): Boolean =
            path == SETTINGS && (method == "GET" || method == "PUT") || method == "POST" && RATING.matches(path)
    }
}
