/*
 * Holds a CalendarAddress and passes it to drawCalendarIcon when invoked during composition.
 */
package app.cell

import androidx.compose.runtime.Composable
import app.address.CalendarAddress

private class IconContentWrapper(private val icon: CalendarAddress) {

    @Composable
    operator fun invoke() = drawCalendarIcon(icon)

}
