/*
 * Appends the generic_percentage resource text to a nullable Int, so 15 gives "15" plus that text;
 * null gives empty text.
 */
package app.format

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R

class PercentageFormatter(val context: Context) : IntegerFormatter {
    override fun format(value: Int?): String = if (value != null) {
        "$value${context.getString(R.string.generic_percentage)}"
    } else {
        ""
    }
}
