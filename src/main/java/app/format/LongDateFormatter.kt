/*
 * Formats only the date of a ZonedDateTime in the locale's long style, built from a localized
 * formatter with the ISO calendar forced.
 */
package app.format

import org.threeten.bp.jdk8.Jdk8Methods
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle

class LongDateFormatter : DateFormatter {
    override fun format2(date: ZonedDateTime): String {
        val dateStyle = FormatStyle.LONG
        Jdk8Methods.requireNonNull(dateStyle, "dateStyle")
        // Localized formatter with a date style only
        val builder = DateTimeFormatterBuilder()
        // A null time style leaves the time out; toFormatter then applies the default locale.
        builder.appendLocalized(dateStyle, null)
        return builder.toFormatter()
            .withChronology(IsoChronology.INSTANCE)
            .format(date)
    }
}
