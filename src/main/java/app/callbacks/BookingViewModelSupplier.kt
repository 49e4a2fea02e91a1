package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel
import kotlin.jvm.internal.Lambda

/**
 * Gets the BookingFormViewModel cached in store under the default provider key, or creates it with
 * factory and caches it.
 */
internal class BookingViewModelSupplier(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingFormViewModel>
) : Lambda<BookingFormViewModel?>(0), Function0<BookingFormViewModel?> {
    override fun invoke(): BookingFormViewModel {
        val store = store
        val factory = factory
        val canonicalName: String = BookingFormViewModel::class.java.getCanonicalName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Matches the key ViewModelProvider uses by default, so both lookups share one instance.
        val str: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        var viewModel: ViewModel? = store.a.get(str)
        // A null or differently typed entry fails this check and triggers creation.
        if (BookingFormViewModel::class.java.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel)
            }
        } else {
            viewModel = if (factory is ViewModelProvider.KeyedFactory) {
                factory.create(str, BookingFormViewModel::class.java)
            } else {
                factory.create(BookingFormViewModel::class.java)
            }
            val put: ViewModel? = store.a.put(str, viewModel)
            // Whatever the put displaced is cleared so it is not left alive.
            put?.onCleared()
        }
        return viewModel as BookingFormViewModel
    }
}
