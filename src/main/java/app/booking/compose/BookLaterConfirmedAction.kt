package app.booking.compose

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import app.viewmodel2.BaseViewModel
import app.viewmodel2.BookLaterBlock

/**
 * Each invocation builds a new BookLaterBlock for the receiver.
 */
class BookLaterConfirmedAction(private val receiver: BaseViewModel) : () -> Unit {
    override fun invoke() {
        // Starts the book-later coroutine in the view model's scope
        receiver.viewModelScope.launch(Dispatchers.IO, block = BookLaterBlock(receiver))
    }
}
