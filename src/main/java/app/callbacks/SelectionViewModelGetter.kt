/*
 * Supplies PairingFinalizationViewModelImpl from the given ViewModelStore each time it is invoked.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

class SelectionViewModelGetter(
  private val store: ViewModelStore,
  private val factory: ViewModelFactory<PairingFinalizationViewModelImpl>
) : Function0<PairingFinalizationViewModelImpl> {
  /**
   * The factory creates an instance only if the store holds none for this class, so later calls
   * get the stored instance.
   */
  override fun invoke(): PairingFinalizationViewModelImpl =
    ViewModelProvider(store, factory).get(PairingFinalizationViewModelImpl::class.java)
}
