package app.favourites.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.history.details2.HistoryDetailsChargeModel
import app.history.details2.HistoryDetailsChargeType
import app.history.details2.HistoryDetailsDriverModel
import app.history.details2.HistoryDetailsPaymentModel
import app.scaffold.ScreenScaffold
import app.theme.LocalColors
import app.theme.typography
import ui.model.ToolbarModel

/**
 * Shows one charge as a title above its value, both in the charge type's colour.
 */
@Composable
fun ChargeItem(item: HistoryDetailsChargeModel) {
    ConstraintLayout {
        val (titleRef, valueRef) = createRefs()
        // Regular and discount charges use different text colours.
        val textColor = when (item.type) {
            HistoryDetailsChargeType.REGULAR -> LocalColors.current.textPrimary
            HistoryDetailsChargeType.DISCOUNT -> LocalColors.current.textDiscount
        }
        Text(
            text = item.title,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // Title and value link to each other, forming a vertical chain that keeps the
                // title above the value.
                bottom.linkTo(valueRef.top)
                // fillToConstraints lets the title's height span from the parent's top down to the
                // value's top.
                height = Dimension.fillToConstraints
            },
            color = textColor,
            style = typography.body.regular
        )
        Text(
            text = item.value,
            modifier = Modifier.constrainAs(valueRef) {
                start.linkTo(parent.start)
                top.linkTo(titleRef.bottom)
                bottom.linkTo(parent.bottom)
            },
            color = textColor,
            style = typography.caption.regular
        )
    }
}

@Composable
fun Content(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    title: String,
    subtitle: String,
    driver: HistoryDetailsDriverModel,
    charges: List<HistoryDetailsChargeModel>,
    payment: HistoryDetailsPaymentModel
) {
    ScreenScaffold(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbar = toolbar,
    ) {
        // ScreenScaffold gets only the state flags and toolbar, and DetailsColumn receives the
        // booking data.
        DetailsColumn(title, subtitle, driver, charges, payment)
    }
}
