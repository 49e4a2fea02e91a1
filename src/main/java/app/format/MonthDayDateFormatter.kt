/*
 * Formats a ZonedDateTime with the month_day_date_format resource pattern and the default locale,
 * read and compiled again on every call.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class MonthDayDateFormatter(val context: Context) : DateFormatter {
    override fun format2(date: ZonedDateTime): String = DateTimeFormatter.ofPattern(
        context.resources.getText(R.string.month_day_date_format).toString(),
        Locale.getDefault()
    )
        .format(date)
}
