package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import org.threeten.bp.ZonedDateTime
import h10.b_2
import java.util.Locale

class ConfirmationDateFormatter(private val context: Context) : DateFormatter {
    /**
     * The pattern and default locale are read on every call, so locale changes apply immediately.
     */
    override fun format2(date: ZonedDateTime): String = b_2.b(
        context.resources.getText(R.string.confirmation_dateTime_Format).toString(),
        Locale.getDefault()
    ).a(date)
}
