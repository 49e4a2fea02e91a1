/*
 * Returns DeliveryOrderViewModelImpl from a ViewModelStore on every call and keeps no reference to
 * it itself.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import delivery3.DeliveryOrderViewModelImpl

class BookingViewModelLazy(
  private val store: ViewModelStore,
  private val factory: ViewModelFactory<DeliveryOrderViewModelImpl>
) : Function0<DeliveryOrderViewModelImpl> {
  /**
   * Repeat calls share one instance, because the store keeps what the factory first built for this
   * class while it still holds it.
   */
  override fun invoke(): DeliveryOrderViewModelImpl =
    ViewModelProvider(store, factory).get(DeliveryOrderViewModelImpl::class.java)
}
