package offer

import app.offer2.OfferCellModel
import app.payment.methods.PaymentMethodItemModel
import app.ui.ActionHandler
import ui.model.BannerModel
import ui.model.OptionCellModel
import ui.model.PrimaryButtonModel
import androidx.lifecycle.LiveData

/**
 * Each property exposes one observable piece of offer screen state; actions come through
 * ActionHandler.
 */
interface OfferViewModelDelegate : ActionHandler {
    val isLoading: LiveData<Boolean>
    val isEmpty: LiveData<Boolean>
    val fleetStates: LiveData<PaymentMethodItemModel>
    val offerDetails: LiveData<PrimaryButtonModel>
    val fareDetails: LiveData<BannerModel?>
    val paymentMethods: LiveData<OfferCellModel>
    val extraOptions: LiveData<List<OptionCellModel>>

}
