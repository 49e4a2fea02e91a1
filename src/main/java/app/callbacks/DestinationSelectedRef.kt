/*
 * Notifies PairingFinalizationViewModelImpl of a selected destination through a plain no-argument
 * Unit callback.
 */
package app.callbacks

import pairing.finalization.PairingFinalizationViewModelImpl

class DestinationSelectedRef(
  private val receiver: PairingFinalizationViewModelImpl
) : Function0<Unit> {
  override fun invoke(): Unit = receiver.onDestinationSelected()
}
