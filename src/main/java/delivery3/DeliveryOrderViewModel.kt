/*
 * Declares the observable state a delivery order view model exposes: four Compose MutableState
 * holders, all typed InputFieldModel, and four MutableLiveData holders, the last two of which
 * accept null, on top of what ActionProvider inherits.
 */
package delivery3

import androidx.lifecycle.MutableLiveData
import app.payment.methods.PaymentMethodItemModel
import app.ui.ActionProvider
import androidx.compose.runtime.MutableState
import ui.model.ToolbarModel
import app.model.DeliveryScheduleModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

interface DeliveryOrderViewModel : ActionProvider {

    val dateSelector: MutableState<InputFieldModel>
    val errorDialog: MutableState<InputFieldModel>
    val loading: MutableState<InputFieldModel>
    val navigation: MutableState<InputFieldModel>
    val deliveryAddress: MutableLiveData<ToolbarModel>
    val pickupAddress: MutableLiveData<PrimaryButtonModel>
    val paymentMethods: MutableLiveData<DeliveryScheduleModel?>
    val offer: MutableLiveData<PaymentMethodItemModel?>
}
