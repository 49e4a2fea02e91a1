/*
 * Lays out a booking summary as one vertical column of optional sections built from Cell rows.
 * Content passes the same BookingDetailsModel to Header, Details and Footer in that order. Each
 * section draws its divider only when it has a field to show. Header and Footer have no container
 * of their own, so their dividers and cells become direct children of Content's Column and get its
 * spacing.
 */
package product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.booking3.BookingDetailsModel
import cell.Cell
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors

@Composable
fun Content(
    modifier: Modifier = Modifier,
    model: BookingDetailsModel,
    enabled: Boolean = false,
    onAction: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth()
            .then(if (onAction != null) Modifier.clickable(onClick = onAction) else Modifier),
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
    ) {
        // These components will now be stacked one after the other
        Header(pickupModel = model, currentAction = onAction)
        Details(model = model, currentAction = onAction)
        Footer(model = model, enabled = enabled, currentAction = onAction)
    }
}


/**
 * With only destination set, this draws one divider followed by one bold Cell.
 */
@Composable
fun Header(pickupModel: BookingDetailsModel, currentAction: (() -> Unit)? = null) {
    // The whole section, including its divider, is skipped when pickup,
    // destination and pickupDate are all null.
    if (pickupModel.pickup != null || pickupModel.destination != null || pickupModel.pickupDate != null) {
        Divider(color = LocalColors.current.divider)
        if (pickupModel.pickup != null) {
            Cell(
                data = pickupModel.pickup,
                showCheckTime = true,
                useBold = true
            )
        }
        if (pickupModel.destination != null) {
            Cell(
                data = pickupModel.destination,
                showCheckTime = true,
                useBold = true
            )
        }
        if (pickupModel.pickupDate != null) {
            Cell(
                data = pickupModel.pickupDate,
                showCheckTime = true,
                useBold = true
            )
        }
    }
}

@Composable
fun Details(model: BookingDetailsModel, currentAction: (() -> Unit)? = null) {
    // The section, including its top divider, is skipped when both paymentMethod and vehicle are
    // null.
    if (model.paymentMethod != null || model.vehicle != null) {
        Divider(color = LocalColors.current.divider)
        // Min intrinsic height lets the vertical divider fill the row
        Row(
            modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (model.paymentMethod!= null) {
                Cell(
                    data = model.paymentMethod,
                    showCheckTime = true,
                    useBold = true,
                    modifier = Modifier.weight(1.0f)
                )
            }

            // The vertical divider appears only when there are two cells to separate, so a lone
            // cell gets no stray line beside it.
            if (model.paymentMethod!= null && model.vehicle != null){
                Divider(
                    color = LocalColors.current.divider,
                    modifier = Modifier.fillMaxHeight().width(1.dp)
                )
            }

            if (model.vehicle != null) {
                Cell(
                    data = model.vehicle,
                    showCheckTime = true,
                    useBold = true,
                    modifier = Modifier.weight(1.0f)
                )
            }
        }
    }
}
@Composable
fun Footer(
    model: BookingDetailsModel,
    enabled: Boolean,
    currentAction: (() -> Unit)? = null,
) {
    // Handle Price Display
    if (model.price != null) {
        Divider(color = LocalColors.current.divider)
        val data = model.price
        Cell(
            data = data,
            textColor = AppTheme.colors.priceText,
        )
    }

    // The closing divider depends only on enabled, so it can be drawn even when price is null.
    if (enabled) {
        Divider(color = LocalColors.current.divider)
    }
}
