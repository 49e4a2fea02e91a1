/*
 * Forwards both arguments to BookingView.goToCodeValidation in the same order, with the pairing
 * info first and the string second.
 */
package app.callbacks

import bookingview.BookingView
import com.belronex.core.domain.model.pairing.DomainPairingInfo

class GoToCodeValidationRef(
  private val receiver: BookingView
) : Function2<DomainPairingInfo, String, Unit> {
  override fun invoke(
    p1: DomainPairingInfo,
    p2: String
  ): Unit = receiver.goToCodeValidation(p1, p2)
}
