package pairing.finalization

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2
import app.device.DeviceInfo
import app.fare2.FareViewModel
import app.fare2.InlineErrorViewModel
import app.payment.methods.PaymentMethodItemModel

interface PairingDriverDetailsSource {
  val imageUrl: f0_2<String>
  val deviceInfo: f0_2<DeviceInfo>
  val driverInfo: f0_2<FareViewModel>
  val pairingStatus: f0_2<PaymentMethodItemModel>
  val details: f0_2<PairingDriverDetailsViewModel>
  val driverStatus: f0_2<InlineErrorViewModel>
  /**
   * Only avatar is typed LiveData; every other member uses f0_2.
   */
  val avatar: LiveData<Drawable>
  val line1Text: f0_2<String>
  /**
   * Typed String, narrower than the CharSequence allowed in details.line2.
   */
  val line2Text: f0_2<String>
}
