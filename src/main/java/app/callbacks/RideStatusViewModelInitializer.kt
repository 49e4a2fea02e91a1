/*
 * Supplies the PickupViewModel kept in the given ViewModelStore and creates it through the factory
 * only on the first request.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import pickup.PickupViewModel
import kotlin.jvm.internal.Lambda

internal class RideStatusViewModelInitializer(
    val store: ViewModelStore,
    val factory: ViewModelFactory<PickupViewModel>
) : Lambda<PickupViewModel?>(0), Function0<PickupViewModel?> {
    /**
     * Later calls on the same store reuse that instance.
     */
    override fun invoke(): PickupViewModel =
        ViewModelProvider(store, factory).get(PickupViewModel::class.java)
}
