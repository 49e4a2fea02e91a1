/*
 * Zero-argument producer of the BookingFormViewModel scoped to a ViewModelStore; the factory is
 * used only if the store lacks one.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel
import kotlin.jvm.internal.Lambda

internal class BookingViewModelInitializer(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingFormViewModel>
) : Lambda<BookingFormViewModel?>(0), Function0<BookingFormViewModel?> {
    /**
     * Building a new provider on each call is fine: the instance lives in the store, not in the
     * provider, so every caller shares it.
     */
    override fun invoke(): BookingFormViewModel =
        ViewModelProvider(store, factory).get(BookingFormViewModel::class.java)
}
