package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel

// Returns the view model stored under the provider's default key, creating and storing it when missing.
class GetOrCreateViewModelCc3(
    private val owner: ViewModelStore,
    private val factory: ViewModelFactory<BookingFormViewModel>
) : () -> BookingFormViewModel {
    override operator fun invoke(): BookingFormViewModel =
        ViewModelProvider(owner, factory).get(BookingFormViewModel::class.java)
}
