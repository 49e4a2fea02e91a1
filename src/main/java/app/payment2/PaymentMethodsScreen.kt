/*
 * Compose screen listing payment methods: PaymentMethodListScreen observes the view model's
 * LiveData for loading, content, error and the list, builds a toolbar whose back icon calls
 * requestDismiss, and passes all of it under AppTheme to PaymentMethodListContent. That function
 * hands the three state flags to ToolbarLayout, and PaymentMethodItems draws the list as its
 * content. A change in any observed LiveData recomposes the screen, and the children are drawn
 * again from the current values.
 */
package app.payment2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.address.ToolbarLayout
import app.cell.RatingRoute
import app.payment.methods.PaymentMethodListItem
import app.payment.methods.PaymentMethodListViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R
import icon.IconModel
import ui.model.ToolbarModel

@Composable
fun PaymentMethodListScreen(paymentMethodListViewModel: PaymentMethodListViewModel) {
    // The initial values apply until the LiveData emits: no flag is set and the list is empty.
    val isLoading = paymentMethodListViewModel.isLoading.observeAsState(initial = false)
    val isContent = paymentMethodListViewModel.isContent.observeAsState(initial = false)
    val isError = paymentMethodListViewModel.isError.observeAsState(initial = false)
    val paymentMethods = paymentMethodListViewModel.paymentMethodsLiveData.observeAsState(initial = emptyList())

    val toolbar = ToolbarModel(
        title = stringResource(R.string.payment_methods_screen_title),
        toolbarNavigationIconModel = IconModel(
            drawableRes = R.drawable.ic_arrow_left,
            onClick = paymentMethodListViewModel::requestDismiss)
    )

    AppTheme {
        PaymentMethodListContent(isLoading.value, isContent.value, isError.value, toolbar, paymentMethods.value)
    }
}

@Composable
fun PaymentMethodListContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    paymentMethods: List<PaymentMethodListItem>
) {
    ToolbarLayout(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbarModel = toolbar,
        content = { PaymentMethodItems(paymentMethods) }
    )
}

@Composable
fun PaymentMethodItems(paymentMethods: List<PaymentMethodListItem>) {
    LazyColumn(modifier = Modifier.padding(vertical = AppDimens.dimen22)) {
        // Items are read by index, and a divider is drawn above each entry, so three methods give
        // three dividers and none below the last.
        items(paymentMethods.size) { index ->
            val paymentMethod = paymentMethods[index]
            Divider(Modifier.padding(horizontal = AppDimens.dimen22), color = LocalColors.current.onBackground)
            RatingRoute(modifier = Modifier.padding(horizontal = AppDimens.dimen22), paymentMethod)
        }
    }
}
