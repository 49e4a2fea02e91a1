/*
 * Holds composable lambdas that draw UI pieces with fixed literal data. One is a chevron icon that
 * takes a modifier from its caller. The other two build a payment-method model and hand it to
 * RatingDefaultSection or to RatingRoute. Each model gets its own no-op object as onClick, so
 * clicks have no effect.
 */
package app.cell

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.theme.LocalColors
import app.payment.methods.PaymentMethodItemModel
import com.sixfiveninetaxis.passengerapp.R

internal object PreviewLambdas {

    /**
     * The padding is chained after whatever the caller's modifier already holds, so the caller's
     * own modifiers are applied before this xxsmall padding.
     */
    val chevronIconContent = @Composable { mod: Modifier ->
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = LocalColors.current.background,
            modifier = mod.padding(dimensionResource(R.dimen.padding_xxsmall))
        )
    }

    val amexCardContentWithIcon = @Composable {
        RatingDefaultSection(
            model = PaymentMethodItemModel(
                text = "text",
                id = "id",
                icon = R.drawable.ic_card_amex,
                contentDescription = "content description",
                onClick = EmptyActionA,
                isSelected = true
            )
        )
    }

    val amexCardContentPlain = @Composable {
        // The values match the lambda above, but text is passed by position here, so it must stay
        // the first constructor parameter of PaymentMethodItemModel.
        RatingRoute(
            viewModel = PaymentMethodItemModel(
                "text",
                id = "id",
                icon = R.drawable.ic_card_amex,
                contentDescription = "content description",
                onClick = EmptyActionB,
                isSelected = true
            )
        )
    }

}
