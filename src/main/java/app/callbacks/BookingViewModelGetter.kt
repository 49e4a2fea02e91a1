/*
 * Supplies DeliveryOrderViewModelImpl from the given ViewModelStore each time it is invoked.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import delivery3.DeliveryOrderViewModelImpl

class BookingViewModelGetter(
  private val store: ViewModelStore,
  private val factory: ViewModelFactory<DeliveryOrderViewModelImpl>
) : Function0<DeliveryOrderViewModelImpl> {
  /**
   * The factory builds an instance only when the store lacks one for this class, so later calls
   * reuse the stored instance.
   */
  override fun invoke(): DeliveryOrderViewModelImpl =
    ViewModelProvider(store, factory).get(DeliveryOrderViewModelImpl::class.java)
}
