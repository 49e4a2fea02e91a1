/*
 * Formats a ZonedDateTime with the generic_dateTime_format_with_time resource pattern and the
 * default locale, compiling the pattern again on each call.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class GenericDateTimeFormatter(private val context: Context) : DateFormatter {
    override fun format2(date: ZonedDateTime): String = DateTimeFormatter.ofPattern(
        context.resources.getText(R.string.generic_dateTime_format_with_time).toString(),
        Locale.getDefault()
    ).format(date)
}
