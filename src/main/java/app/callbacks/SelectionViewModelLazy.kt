/*
 * Returns PairingFinalizationViewModelImpl from a ViewModelStore on every invocation, without
 * caching it in a field.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di3.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

class SelectionViewModelLazy(
  private val store: ViewModelStore,
  private val factory: ViewModelFactory<PairingFinalizationViewModelImpl>
) : Function0<PairingFinalizationViewModelImpl> {
  /**
   * Repeat calls still share one instance, because the store keeps the first one the factory
   * built.
   */
  override fun invoke(): PairingFinalizationViewModelImpl =
    ViewModelProvider(store, factory).get(PairingFinalizationViewModelImpl::class.java)
}
