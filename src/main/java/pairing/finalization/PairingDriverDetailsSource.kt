/*
 * Declares, with no implementation, a source of observable holders for the text, fare, payment,
 * address and progress state of a pairing details screen, plus two actions that return nothing.
 */
package pairing.finalization

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import options.DeviceInfo
import app.fare2.FareViewModel
import app.fare2.InlineErrorViewModel
import app.payment.methods.PaymentMethodItemModel

interface PairingDriverDetailsSource {
  fun getTitle(): MutableLiveData<String>
  fun getSubtitle(): MutableLiveData<String>
  fun getBookingRecommendationAlert(): MutableLiveData<DeviceInfo>
  fun getFareOffer(): MutableLiveData<FareViewModel>
  fun getPaymentMethod(): MutableLiveData<PaymentMethodItemModel>
  /**
   * The value held here is a PairingDriverDetailsViewModel carrying an image URL and two text
   * lines.
   */
  fun getButtonEnabledState(): MutableLiveData<PairingDriverDetailsViewModel>
  fun getBookingProgress(): MutableLiveData<InlineErrorViewModel>
  /**
   * Only the card icon is typed LiveData; every other member uses MutableLiveData.
   */
  fun getCardIcon(): LiveData<Drawable?>
  fun getAddress(): MutableLiveData<String>
  fun showDismissDialog()
  fun initialize()
}
