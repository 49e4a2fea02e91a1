package app.coupon.list

import androidx.lifecycle.MutableLiveData
import app.result.Result
import app.ui.Refreshable
import app.ui.Dismissible
import app.service.ServiceList
import listitems.ListItem
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * A [ViewModel], interface to the coupon list.
 *
 * This interface provides access to the UI state of the coupon list page.
 *
 */
interface CouponListViewModel : Refreshable, Dismissible {

    /**
     * The UI state of the screen.
     */
    val screenState: MutableLiveData<ToolbarModel>

    /**
     * The UI state of the items to display in this page.
     */
    val itemsState: MutableLiveData<List<ListItem>>

    /**
     * The UI state of the input to add a new promotion.
     */
    val inputState: MutableLiveData<InputFieldModel>

    /**
     * The UI state of the button to add a new promotion.
     */
    val buttonState: MutableLiveData<PrimaryButtonModel>

    /**
     * A suspending method that fetch respective active coupons.
     */
    suspend fun fetchActiveCoupons(): Result<List<ServiceList>>

    /**
     * A method to build items to display on the page.
     */
    fun buildItems(): List<ListItem>
}
