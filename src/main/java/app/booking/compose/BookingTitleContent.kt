/*
 * Adapts a title LiveData and click handler into a (Composer, Int) composable lambda that forwards
 * to BookingTitle.
 */
package app.booking.compose

import androidx.compose.runtime.Composer
import androidx.lifecycle.LiveData

class BookingTitleContent(
    private val title: LiveData<String>,
    private val onClick: () -> Unit,
    private val changed: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        BookingTitle(title, onClick, composer, changed or 1)
    }
}
