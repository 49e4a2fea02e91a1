package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel
import kotlin.jvm.internal.Lambda

/**
 * Fetches the BookingFormViewModel cached in store under the default provider key; if absent,
 * factory creates it and it is stored.
 */
internal class BookingViewModelInitializer(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingFormViewModel>
) : Lambda<BookingFormViewModel?>(0), Function0<BookingFormViewModel?> {
    override fun invoke(): BookingFormViewModel {
        val store = store
        val factory = factory
        val canonicalName: String = BookingFormViewModel::class.java.getCanonicalName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The default ViewModelProvider key for this class, so the instance is shared with
        // provider lookups.
        val str: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        var viewModel: ViewModel? = store.a.get(str)
        // isInstance rejects null as well as a model of another type.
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
            // Clears any model this put displaced so its resources are released.
            put?.onCleared()
        }
        return viewModel as BookingFormViewModel
    }
}
