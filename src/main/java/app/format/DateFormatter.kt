package app.format

import org.threeten.bp.ZonedDateTime

/**
 * Turns an ZonedDateTime value into display text for the UI.
 */
interface DateFormatter {
    fun format2(date: ZonedDateTime): String
}
