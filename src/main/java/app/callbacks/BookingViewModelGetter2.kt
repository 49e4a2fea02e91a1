/*
 * Lazily supplies the BookingFormViewModel held in the given store, creating it through the
 * factory only when the store has none yet.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel
import kotlin.jvm.internal.Lambda

internal class BookingViewModelGetter2(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingFormViewModel>
) : Lambda<BookingFormViewModel?>(0), Function0<BookingFormViewModel?> {
    /**
     * Repeated calls on the same store return the same instance, because the provider keys it by
     * class.
     */
    override fun invoke(): BookingFormViewModel =
        ViewModelProvider(store, factory).get(BookingFormViewModel::class.java)
}
