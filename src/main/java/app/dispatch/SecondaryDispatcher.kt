package app.dispatch

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/** The window of pickup times a booking for later may take, as of now. */
interface SecondaryDispatcher {
    /** The earliest pickup time allowed now. */
    fun earliest(): ZonedDateTime

    /** The latest pickup time allowed now. */
    fun latest(): ZonedDateTime
}

/**
 * Pickup times from now (to the minute) to [maxDays] days ahead: the offer screen refuses a
 * prebooking further out with its seven-days dialog.
 */
class PrebookWindow(private val clock: Clock = Clock.systemDefaultZone(), private val maxDays: Long = 7) : SecondaryDispatcher {
    override fun earliest(): ZonedDateTime = ZonedDateTime.now(clock).truncatedTo(ChronoUnit.MINUTES)

    override fun latest(): ZonedDateTime = earliest().plusDays(maxDays)
}
