package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import pickup.PickupViewModel

// Returns the view model stored under the provider's default key, creating and storing it when missing.
class GetOrCreateRideViewModel(
    private val owner: ViewModelStore,
    private val factory: ViewModelFactory<PickupViewModel>
) : () -> PickupViewModel {
    override operator fun invoke(): PickupViewModel =
        ViewModelProvider(owner, factory).get(PickupViewModel::class.java)
}
