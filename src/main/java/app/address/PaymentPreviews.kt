/*
 * Collects composable lambdas that show the payment screens with sample data: a title, a payment
 * method layout, and that same layout wrapped in a Material Surface. The layout has Google Pay and
 * card cells plus a skip button.
 */
package app.address

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sixfiveninetaxis.passengerapp.R
import com.stripe.android.R as StripeR
import app.cell.CellModel
import icon.IconModel
import ui.model.ToolbarModel
import ui.model.PrimaryButtonModel

object PaymentPreviews {

    val ToolbarPreviewLambda: @Composable () -> Unit = @Composable {
        PaymentMethodsTitle()
    }

    /**
     * Both cells have no-op clicks and a small chevron as the trailing icon. The Google Pay label
     * comes from Stripe's string resources and the card label from the app's.
     */
    val PaymentMethodsPreviewLambda: @Composable () -> Unit = @Composable {
        ScreenLayout(
                ToolbarModel(),
                CellModel(
                        stringResource(id = StripeR.string.stripe_google_pay),
                        icon = IconModel(R.drawable.ic_google_pay),
                        trailing = IconModel(R.drawable.ic_chevron_right_small),
                        onClick = {}
                ),
                CellModel(
                        stringResource(id = R.string.payment_method_card_label),
                        icon = IconModel(R.drawable.ic_generic_card),
                        trailing = IconModel(R.drawable.ic_chevron_right_small),
                        onClick = {}
                ),
                PrimaryButtonModel(
                        stringResource(id = R.string.onboarding_payment_methods_skip_button),
                        onClick = {}
                )
        )
    }

    /**
     * Reuses PaymentMethodsPreviewLambda as the Surface content, so the two previews differ only
     * by the Surface.
     */
    val SnackbarPreviewLambda: @Composable () -> Unit = @Composable {
        Surface(content = PaymentMethodsPreviewLambda)
    }
}
