package app.format

import f10.s_2

/**
 * Turns an s_2 value into display text for the UI.
 */
interface DateFormatter {
    fun format2(date: s_2): String
}
