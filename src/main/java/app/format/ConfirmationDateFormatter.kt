/*
 * Formats a ZonedDateTime with the pattern held in the confirmation_dateTime_Format string
 * resource and the default locale.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class ConfirmationDateFormatter(private val context: Context) : DateFormatter {
    /**
     * The pattern is read and compiled again on every call.
     */
    override fun format2(date: ZonedDateTime): String = DateTimeFormatter.ofPattern(
        context.resources.getText(R.string.confirmation_dateTime_Format).toString(),
        Locale.getDefault()
    ).format(date)
}
