/*
 * Stands for: the app's coupon service (app.data.coupon.CouponApi) in the backend replacement. The
 * promo codes the service hands out and each account's coupons are kept in [CouponState]
 * (BackendState.coupons); a redeemed code gives the account its coupon once.
 *
 * Routes:
 *   GET  v1/coupons   ?pageNumber=(from 1)&pageSize=&orderBy=expiryDate&orderType=asc|desc:
 *                     one page of the signed-in account's active (not yet expired) coupons
 *   POST v1/coupons   {"code": ...}: redeems a promo code; answers the coupons it added, or refuses
 *                     with the service's error code: COUPON-SERVICE-01 unknown code,
 *                     COUPON-SERVICE-02 expired code, COUPON-SERVICE-03 code already used by this account
 */
package backend

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A promo code: redeemed before [expiryDate] it gives a coupon [name] worth [discountValue] of [discountType] ("PERCENTAGE" or "CURRENCY"), valid until [expiryDate]. */
class PromoCode(
    val code: String,
    val name: String,
    val discountValue: Double,
    val discountType: String,
    val expiryDate: OffsetDateTime,
)

/** A coupon an account holds; [code] is the promo code it was redeemed from. */
class Coupon(
    val id: String,
    val name: String,
    val discountValue: Double,
    val discountType: String,
    val expiryDate: OffsetDateTime,
    val code: String,
)

/** The promo codes of the service and the coupons of each account. */
class CouponState {

    /** Promo codes by their code (codes are told apart without regard to case). */
    private val codes = ConcurrentHashMap<String, PromoCode>()

    private val couponsByAccount = ConcurrentHashMap<String, MutableList<Coupon>>()

    /** Why a code was refused, as the service's error code. */
    enum class Refusal(val code: String, val status: Int) {
        UNKNOWN("COUPON-SERVICE-01", 404),
        EXPIRED("COUPON-SERVICE-02", 422),
        ALREADY_USED("COUPON-SERVICE-03", 409),
    }

    fun addCode(code: PromoCode) {
        codes[code.code.uppercase()] = code
    }

    /** The coupons of [accountId], oldest first. */
    fun couponsOf(accountId: String): List<Coupon> = synchronized(this) { couponsByAccount[accountId].orEmpty().toList() }

    /** Gives [accountId] the coupon of [code]. */
    fun give(accountId: String, code: PromoCode): Coupon = synchronized(this) {
        Coupon(UUID.randomUUID().toString(), code.name, code.discountValue, code.discountType, code.expiryDate, code.code.uppercase())
            .also { couponsByAccount.getOrPut(accountId) { mutableListOf() }.add(it) }
    }

    /** Redeems [code] for [accountId]: the coupon it added, or why it was refused. */
    fun redeem(accountId: String, code: String, now: OffsetDateTime = OffsetDateTime.now()): Pair<Coupon?, Refusal?> = synchronized(this) {
        val promoCode = codes[code.trim().uppercase()] ?: return null to Refusal.UNKNOWN
        if (promoCode.expiryDate.isBefore(now)) return null to Refusal.EXPIRED
        if (couponsOf(accountId).any { it.code == promoCode.code.uppercase() }) return null to Refusal.ALREADY_USED
        give(accountId, promoCode) to null
    }
}

/** Answers the coupon routes of the signed-in account. */
internal class CouponRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest, method: String, query: Map<String, String?>): MockResponse =
        dispatcher.signedIn(request) { account ->
            when (method) {
                "GET" -> list(account, query)
                "POST" -> redeem(account, dispatcher.body(request).get("code")?.takeIf { !it.isJsonNull }?.asString)
                else -> dispatcher.error(405, "method_not_allowed")
            }
        }

    private fun list(account: BackendState.Account, query: Map<String, String?>): MockResponse {
        val pageNumber = query["pageNumber"]?.toIntOrNull() ?: 1
        val pageSize = query["pageSize"]?.toIntOrNull() ?: DEFAULT_PAGE_SIZE
        require(pageNumber >= 1 && pageSize >= 1) { "pageNumber and pageSize start at 1" }
        require(query["orderBy"] == null || query["orderBy"] == "expiryDate") { "orderBy: expiryDate" }
        val now = OffsetDateTime.now()
        val active = state.coupons.couponsOf(account.id).filter { !it.expiryDate.isBefore(now) }.sortedBy { it.expiryDate }
        val ordered = if (query["orderType"].equals("desc", ignoreCase = true)) active.reversed() else active
        return dispatcher.json(ordered.drop((pageNumber - 1) * pageSize).take(pageSize).map(::response))
    }

    private fun redeem(account: BackendState.Account, code: String?): MockResponse {
        require(!code.isNullOrBlank()) { "code missing" }
        val (coupon, refusal) = state.coupons.redeem(account.id, code)
        return if (coupon != null) {
            dispatcher.json(listOf(response(coupon)))
        } else {
            MockResponse().setResponseCode(refusal!!.status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody("{\"code\":\"${refusal.code}\",\"message\":\"${refusal.name.lowercase()}\"}")
        }
    }

    /** The JSON of app.data.coupon.CouponResponse. */
    private fun response(coupon: Coupon) = mapOf(
        "id" to coupon.id,
        "name" to coupon.name,
        "discountValue" to coupon.discountValue,
        "discountType" to coupon.discountType,
        "expiryDate" to coupon.expiryDate.toString(),
    )

    private companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
