package offer

import app.offer2.OfferCellModel
import app.payment.methods.PaymentMethodItemModel
import app.ui.ActionHandler
import ui.model.BannerModel
import ui.model.OptionCellModel
import ui.model.PrimaryButtonModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveData

/**
 * Each function exposes one observable piece of offer screen state; actions come through
 * ActionHandler.
 */
interface OfferViewModelDelegate : ActionHandler {
    fun fleetStates(): LiveData<PaymentMethodItemModel>
    fun offerDetails(): LiveData<PrimaryButtonModel>
    fun fareDetails(): LiveData<BannerModel?>
    fun paymentMethods(): LiveData<OfferCellModel>
    fun extraOptions(): LiveData<List<OptionCellModel>>

}
