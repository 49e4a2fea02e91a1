/*
 * Stands for: the data kept by the app's server and by its sign-in service (accounts, sign-in codes,
 * sessions, user profiles, configuration, feature flags and remote toggles, application version status), held in
 * memory by the backend replacement (BackendReplacement). Requests change it and later requests read
 * it; a test may also read it or set it directly.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class BackendState {

    /** A user of the service. Business users belong to a [corporation]. */
    class Account(
        val id: String,
        val login: String,
        val accountType: String,
        val corporation: String?,
        @Volatile var firstName: String = "",
        @Volatile var lastName: String = "",
        @Volatile var email: String = "",
        @Volatile var emailVerified: Boolean = false,
    ) {
        /** E-mail verifications sent to this user, newest last. */
        val verificationsSent: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        /** The phone number the user signed up with (the app shows it and doesn't change it). */
        @Volatile var phoneNumber: String = ""

        /** The communication language, a language tag ("en", "fr"); null until the user picks one. */
        @Volatile var language: String? = null
    }

    /** A sign-in code issued by the sign-in page for [accountId], valid until [expiresAt] (epoch ms). */
    class Code(val accountId: String, val redirectUri: String, val expiresAt: Long, val codeChallenge: String)

    /** A signed-in session: its current token pair. */
    class Session(val accountId: String, @Volatile var accessToken: String, @Volatile var refreshToken: String)

    /** Accounts by id. */
    val accounts = ConcurrentHashMap<String, Account>()

    /** Corporations a business sign-in may name. */
    val corporations: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add(DEFAULT_CORPORATION) }

    private val codes = ConcurrentHashMap<String, Code>()
    private val sessions = ConcurrentHashMap<String, Session>()

    /** Failed code exchanges in a row; at [MAX_ATTEMPTS] the sign-in page refuses with too_many_attempts. */
    val failedAttempts = AtomicInteger()

    /**
     * When set, the next sign-in on the page fails with this error (for example "too_many_attempts",
     * "challenge_expired", "access_denied"). Only a test's own call sets it; it is used once.
     */
    @Volatile
    var nextSignInError: String? = null

    /** How long a sign-in code is valid, in milliseconds. */
    @Volatile
    var codeLifetimeMillis: Long = 5 * 60 * 1000L

    /** How long an access token is valid, in seconds (what the token answer says). */
    @Volatile
    var accessTokenLifetimeSeconds: Long = 3600

    /** The configuration the app reads (GET v1/configuration). */
    val configuration = ConcurrentHashMap<String, Any>(
        mapOf(
            "termsAndConditionsUrl" to "terms",
            "privacyPolicyUrl" to "privacy",
            "currency" to "EUR",
            "countryCode" to "FI",
        )
    )

    /** Feature flags by name (GET v1/features). */
    val features = ConcurrentHashMap<String, Boolean>(
        mapOf(
            "personal_login" to true,
            "business_login" to true,
            "promo_codes" to true,
            "payment_methods" to true,
            "tips" to true,
            "cash" to true,
            "prebooking" to true,
        )
    )

    /**
     * Toggles of the remote feature flag service (Unleash) by name (GET v1/toggles). A toggle set here
     * decides its feature over [features]; none are set at first.
     */
    val toggles = ConcurrentHashMap<String, Boolean>()

    /**
     * Application versions older than this are no longer supported (the app must be updated from
     * [storeUrl]); null supports every version.
     */
    @Volatile
    var minimumVersion: String? = null

    @Volatile
    var storeUrl: String = "market://details?id=com.sixfiveninetaxis.passengerapp"

    // ---- sign-in

    /**
     * The account that signs in on the sign-in page: for a personal sign-in the one personal account
     * of [login] (made on first sign-in, with an empty profile, as the real service does for a new
     * user); for a business sign-in the account of [login] in [corporation].
     */
    fun accountFor(accountType: String, login: String, corporation: String?): Account {
        val key = "$accountType:${corporation.orEmpty()}:$login"
        return accounts.values.firstOrNull { "${it.accountType}:${it.corporation.orEmpty()}:${it.login}" == key }
            ?: Account(newId(), login, accountType, corporation).also { accounts[it.id] = it }
    }

    fun issueCode(accountId: String, redirectUri: String, codeChallenge: String): String {
        val code = newId()
        codes[code] = Code(accountId, redirectUri, System.currentTimeMillis() + codeLifetimeMillis, codeChallenge)
        return code
    }

    /** Takes a code (once). Null when the code is unknown. */
    fun takeCode(code: String): Code? = codes.remove(code)

    fun openSession(accountId: String): Session {
        val session = Session(accountId, newToken(), newToken())
        sessions[session.refreshToken] = session
        return session
    }

    /** Gives the session of [refreshToken] a new token pair; the old refresh token stops working. */
    fun refreshSession(refreshToken: String): Session? {
        val session = sessions.remove(refreshToken) ?: return null
        session.accessToken = newToken()
        session.refreshToken = newToken()
        sessions[session.refreshToken] = session
        return session
    }

    fun closeSession(refreshToken: String): Boolean = sessions.remove(refreshToken) != null

    /**
     * Makes the current access token of [accountId]'s sessions stop working while their refresh
     * tokens still work, as when an access token runs out.
     */
    fun expireAccessTokens(accountId: String) {
        sessions.values.filter { it.accountId == accountId }.forEach { it.accessToken = newToken() }
    }

    /** Ends every session of [accountId], so its tokens stop working (as when the server revokes them). */
    fun revokeSessions(accountId: String) {
        sessions.values.removeIf { it.accountId == accountId }
    }

    /** The account whose session holds [accessToken], or null. */
    fun accountForAccessToken(accessToken: String): Account? =
        sessions.values.firstOrNull { it.accessToken == accessToken }?.let { accounts[it.accountId] }

    fun sessionCount(): Int = sessions.size

    /** Whether [version] is still supported. */
    fun isSupported(version: String): Boolean {
        val minimum = minimumVersion ?: return true
        return compareVersions(version, minimum) >= 0
    }

    private fun newId() = UUID.randomUUID().toString()

    private fun newToken() = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")

    /** The promo codes and each account's coupons (CouponRoutes). */
    val coupons = CouponState()
    /** Bookings by id, of every account (HistoryRoutes). */
    val bookings = ConcurrentHashMap<String, BackendBooking>()

    /** Each account's saved cards and setup intents (PaymentRoutes); the configuration names their provider. */
    val payments = PaymentState().also { configuration["paymentProviderName"] = it.providerName }

    companion object {
        const val DEFAULT_CORPORATION = "examplecorp"
        const val MAX_ATTEMPTS = 5

        fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }

    /** Favourite places per account and the places the address search knows (FavouriteRoutes.kt). */
    val favouritePlaces = FavouritePlaces()

    /** The taxis on the street and the pairing intents opened with them (PairingRoutes.kt). */
    val pairing = PairingState()

    /** Coverage zones, their car bases and each account's recent addresses (AddressRoutes.kt). */
    val addressGeography = AddressGeography()

    /** The fleets, their tariffs and offers (OfferRoutes). */
    val fleets = FleetState()

    /** Each account's settings (default tip) and the ratings of bookings (TipRatingRoutes.kt). */
    val tipsAndRatings = TipRatingState()

    /** Placed parcel deliveries' details, by booking id (DeliveryRoutes.kt). */
    val deliveries = Deliveries()

    /** The street addresses the geocoder knows and the free cars on the road (BookingRoutes.kt). */
    val bookingMap = BookingMap()

    /** Each account's devices and their push tokens (DeviceRoutes.kt). */
    val devices = DeviceState()

    /** Placed rides' offer, payment method and coupon, by booking id (OfferRoutes.kt). */
    val rides = Rides()

    /** Each business account's departments, custom fields and travel rules (BusinessRoutes.kt). */
    val business = BusinessAccounts()
}
