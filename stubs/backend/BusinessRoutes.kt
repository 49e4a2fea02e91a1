/*
 * Stands for: the business account service of the app's server (app.data.business.BusinessProfileApi): each
 * business account's departments, the custom fields it asks on each booking and its travel rules, kept in
 * [BusinessAccounts] (BackendState.business). OfferRoutes.book keeps a ride's department and custom fields and
 * refuses a ride that breaks one of its account's travel rules.
 *
 * Routes:
 *   GET v1/business/profile   {departments: [{id, name}], customFields: [{id, name}]} of the signed-in account
 *                             (none for a personal account)
 */
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** What a business account's company set for its rides. */
class BusinessAccounts {

    data class Department(val id: String, val name: String)

    /** A detail asked on each booking (a cost centre, a project code ...). */
    data class CustomField(val id: String, val name: String)

    /** A rule a ride must keep, else it is refused with [code] and the rule's [name]. */
    sealed class TravelRule(val name: String, val code: String) {
        /** The ride's fare is at most [max]. */
        class MaxAmount(name: String, val max: Double) : TravelRule(name, "travel_rule_max_amount")

        /** Pickup and destination lie within [radiusKm] of the point. */
        class Location(name: String, val latitude: Double, val longitude: Double, val radiusKm: Double) :
            TravelRule(name, "travel_rule_location")

        /** The pickup is on one of [days] between [from] and [to]. */
        class DateTime(name: String, val days: Set<DayOfWeek>, val from: LocalTime, val to: LocalTime) :
            TravelRule(name, "travel_rule_date_time")

        /** At most [perDay] rides on a day. */
        class Frequency(name: String, val perDay: Int) : TravelRule(name, "travel_rule_frequency")

        /** The pickup is between the days [from] and [to]. */
        class Period(name: String, val from: LocalDate, val to: LocalDate) : TravelRule(name, "travel_rule_period")
    }

    class Profile {
        val departments = CopyOnWriteArrayList<Department>()
        val customFields = CopyOnWriteArrayList<CustomField>()
        val travelRules = CopyOnWriteArrayList<TravelRule>()
    }

    private val byAccount = ConcurrentHashMap<String, Profile>()

    fun of(account: BackendState.Account): Profile = byAccount.getOrPut(account.id) { Profile() }

    /**
     * The first of [account]'s rules that a ride breaks: from [pickup] to [destination] ([distanceKm] between two
     * points) at [at], costing [fare], when the account has [ridesThatDay] other rides that day.
     */
    fun brokenRule(
        account: BackendState.Account, pickup: Pair<Double, Double>, destination: Pair<Double, Double>?, at: OffsetDateTime,
        fare: Double?, ridesThatDay: Int, distanceKm: (Pair<Double, Double>, Pair<Double, Double>) -> Double,
    ): TravelRule? = byAccount[account.id]?.travelRules?.firstOrNull { rule ->
        when (rule) {
            is TravelRule.MaxAmount -> fare != null && fare > rule.max
            is TravelRule.Location -> listOfNotNull(pickup, destination).any { distanceKm(it, rule.latitude to rule.longitude) > rule.radiusKm }
            is TravelRule.DateTime -> at.dayOfWeek !in rule.days || at.toLocalTime() < rule.from || at.toLocalTime() > rule.to
            is TravelRule.Frequency -> ridesThatDay >= rule.perDay
            is TravelRule.Period -> at.toLocalDate() < rule.from || at.toLocalDate() > rule.to
        }
    }
}

class BusinessRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest): MockResponse = dispatcher.signedIn(request) { account ->
        val profile = if (account.accountType == "business") state.business.of(account) else BusinessAccounts.Profile()
        dispatcher.json(mapOf("departments" to profile.departments, "customFields" to profile.customFields))
    }

    companion object {
        const val PROFILE = "v1/business/profile"
    }
}
