package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel
import kotlin.jvm.internal.Lambda

/**
 * Returns the BookingFormViewModel kept in store under the default provider key, and creates it
 * with factory only when no instance of that class is there.
 */
internal class BookingViewModelGetter2(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingFormViewModel>
) : Lambda<BookingFormViewModel?>(0), Function0<BookingFormViewModel?> {
    override fun invoke(): BookingFormViewModel {
        val store = this.store
        val factory = this.factory
        val canonicalName: String = BookingFormViewModel::class.java.getCanonicalName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key ViewModelProvider builds by default, so a provider on this store finds this
        // instance.
        val str: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        var viewModel: ViewModel? = store.a.get(str)
        // isInstance is false for null, so a missing entry also leads to creation.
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
            // An entry of another type under this key is replaced and then cleared.
            put?.onCleared()
        }
        return viewModel as BookingFormViewModel
    }
}
