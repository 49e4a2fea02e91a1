package offer

import app.result.Result
import errors.ErrorInfo

/** Checks a flight number the passenger types. */
interface FlightNumberRule {

    /** The number in capitals without spaces, or a Failure when it is no flight number. */
    fun validate(flightNumber: String): Result<String>
}

/**
 * A flight number: the airline's two-character code, optionally a third letter, then 1 to 4
 * digits and an optional suffix letter (for example BA123, U21234, EZY12).
 */
class IataFlightNumberRule : FlightNumberRule {
    private val pattern = Regex("^[A-Z0-9]{2}[A-Z]?[0-9]{1,4}[A-Z]?$")

    override fun validate(flightNumber: String): Result<String> {
        val number = flightNumber.replace(" ", "").uppercase()
        return if (pattern.matches(number)) Result.Success(number) else Result.Failure(ErrorInfo("Not a flight number"))
    }
}
