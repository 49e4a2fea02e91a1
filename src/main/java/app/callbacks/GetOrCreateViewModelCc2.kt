package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import offer.BookingFormViewModel

// Returns the view model stored under the provider's default key, creating and storing it when missing.
class GetOrCreateViewModelCc2(
    private val owner: ViewModelStore,
    private val factory: ViewModelFactory<BookingFormViewModel>
) : () -> BookingFormViewModel {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override operator fun invoke(): BookingFormViewModel {
        // canonicalName is null for local and anonymous classes, which cannot be keyed.
        val canonicalName = BookingFormViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = BookingFormViewModel::class.java
        // Same key format as ViewModelProvider.get, so both share one instance.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var viewModel = owner[key]
        // isInstance is false for null, so a missing entry is created below.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                (factory as ViewModelProvider.OnRequeryFactory).onRequery(viewModel!!)
            }
            return viewModel as BookingFormViewModel
        }
        // A KeyedFactory also receives the storage key.
        viewModel =
            if (factory is ViewModelProvider.KeyedFactory) (factory as ViewModelProvider.KeyedFactory).create(
                key,
                BookingFormViewModel::class.java
            ) else factory.create(BookingFormViewModel::class.java)
        // put replaces any entry of another type here; that one is cleared.
        val previous = owner.mMap.put(key, viewModel)
        previous?.onCleared()
        return viewModel as BookingFormViewModel
    }
}
