package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import pickup.PickupViewModel
import kotlin.jvm.internal.Lambda

/**
 * Returns the PickupViewModel cached in store under the default provider key, or creates one with
 * factory and stores it.
 */
internal class RideStatusViewModelInitializer(
    val store: ViewModelStore,
    val factory: ViewModelFactory<PickupViewModel>
) : Lambda<PickupViewModel?>(0), Function0<PickupViewModel?> {
    override fun invoke(): PickupViewModel {
        val store = store
        val factory = factory
        val canonicalName: String = PickupViewModel::class.java.getCanonicalName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key ViewModelProvider uses by default, so both paths share the instance.
        val str: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        var viewModel: ViewModel? = store.a.get(str)
        // A missing (null) entry or one of another type leads to creation.
        if (PickupViewModel::class.java.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel)
            }
        } else {
            viewModel = if (factory is ViewModelProvider.KeyedFactory) {
                factory.create(str, PickupViewModel::class.java)
            } else {
                factory.create(PickupViewModel::class.java)
            }
            val put: ViewModel? = store.a.put(str, viewModel)
            // A displaced model of another type is cleared after replacement.
            put?.onCleared()
        }
        return viewModel as PickupViewModel
    }
}
