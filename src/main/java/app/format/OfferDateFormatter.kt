/*
 * Formats a ZonedDateTime with the offer_dateFormat resource pattern and the default locale, read
 * and compiled on every call.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class OfferDateFormatter(val context: Context) : DateFormatter {
    override fun format2(date: ZonedDateTime): String = DateTimeFormatter.ofPattern(
        context.resources.getText(R.string.offer_dateFormat).toString(),
        Locale.getDefault()
    ).format(date)
}
