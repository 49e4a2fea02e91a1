package app.format

import es.f_2
import org.threeten.bp.ZonedDateTime
import g10.l_2
import h10.c_2
import h10.i_2

class LongDateFormatter : DateFormatter {
    override fun format2(date: ZonedDateTime): String {
        val dateStyle = i_2.LONG
        f_2.d0(dateStyle, "dateStyle")
        // Localized formatter with a date style only
        val builder = c_2()
        // Passing null for the time style leaves only the date part in the output.
        builder.e(dateStyle, null)
        return builder.q()
            .c(l_2.q)
            .a(date)
    }
}
