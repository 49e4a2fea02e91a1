package app.format

import es.f_2
import org.threeten.bp.ZonedDateTime
import g10.l_2
import h10.c_2
import h10.i_2

class ShortTimeFormatter : DateFormatter {
    override fun format2(date: ZonedDateTime): String {
        val timeStyle = i_2.SHORT
        f_2.d0(timeStyle, "timeStyle")
        // Localized formatter with a time style only
        val builder = c_2()
        // A null date style means only the time part is formatted, without any date.
        builder.e(null, timeStyle)
        return builder.q()
            .c(l_2.q)
            .a(date)
    }
}
