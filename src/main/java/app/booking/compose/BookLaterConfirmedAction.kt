package app.booking.compose

import kw.o0_2
import app.viewmodel2.BaseViewModel
import app.viewmodel2.BookLaterBlock

/**
 * Each invocation builds a new BookLaterBlock for the receiver, with null as its second argument.
 */
class BookLaterConfirmedAction(private val receiver: BaseViewModel) : () -> Unit {
    override fun invoke() {
        // Starts the book-later coroutine in the view model's scope
        im.c_2.B(m9.d_2.x(receiver), o0_2.c, block = BookLaterBlock(receiver, null))
    }
}
