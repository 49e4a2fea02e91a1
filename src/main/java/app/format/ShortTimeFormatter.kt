/*
 * Formats only the time of a ZonedDateTime in the locale's short style, built from a localized
 * formatter with the ISO calendar forced.
 */
package app.format

import org.threeten.bp.jdk8.Jdk8Methods
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle

class ShortTimeFormatter : DateFormatter {
    override fun format2(date: ZonedDateTime): String {
        val timeStyle = FormatStyle.SHORT
        Jdk8Methods.requireNonNull(timeStyle, "timeStyle")
        // Localized formatter with a time style only
        val builder = DateTimeFormatterBuilder()
        // A null date style leaves the date out; toFormatter then applies the default locale.
        builder.appendLocalized(null, timeStyle)
        return builder.toFormatter()
            .withChronology(IsoChronology.INSTANCE)
            .format(date)
    }
}
