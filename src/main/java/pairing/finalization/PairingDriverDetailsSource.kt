package pairing.finalization

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.DeviceInfo
import app.fare2.FareViewModel
import app.fare2.InlineErrorViewModel
import app.payment.methods.PaymentMethodItemModel

interface PairingDriverDetailsSource {
  val imageUrl: MutableLiveData<String>
  val deviceInfo: MutableLiveData<DeviceInfo>
  val driverInfo: MutableLiveData<FareViewModel>
  val pairingStatus: MutableLiveData<PaymentMethodItemModel>
  val details: MutableLiveData<PairingDriverDetailsViewModel>
  val driverStatus: MutableLiveData<InlineErrorViewModel>
  /**
   * Only avatar is typed LiveData; every other member uses MutableLiveData.
   */
  val avatar: LiveData<Drawable>
  val line1Text: MutableLiveData<String>
  /**
   * Typed String, narrower than the CharSequence allowed in details.line2.
   */
  val line2Text: MutableLiveData<String>
}
