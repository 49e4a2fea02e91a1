package app.format

import org.threeten.bp.ZonedDateTime

/**
 * Turns an ZonedDateTime value into display text for the UI.
 */
interface DateFormatter {
    fun format2(date: ZonedDateTime): String

    /** The date and the time of [date], as [format2] writes them. */
    fun formatDateTime(date: ZonedDateTime): String = format2(date)
}
