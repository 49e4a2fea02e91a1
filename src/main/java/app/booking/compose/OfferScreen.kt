/*
 * Renders the offer panel from three LiveData streams of the offer view model. It shows a loading
 * caption, a form layout or a generic error. FormLayout stacks up to five optional slots in a
 * fixed order with spacers between them.
 */
package app.booking.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import com.sixfiveninetaxis.passengerapp.R
import app.cell.CaptionWithColor
import app.cell.GenericErrorMessage
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import offer.OfferViewModelDelegate

@Composable
fun OfferScreen(offerViewModel: OfferViewModelDelegate, onLayout: () -> Unit) {
    // observeAsState gives null until the LiveData holds a value, and null fails each `== true`
    // test below.
    val isLoading by offerViewModel.isLoading.observeAsState()
    val isEmpty by offerViewModel.isEmpty.observeAsState()
    val details by offerViewModel.fareDetails.observeAsState()

    // This one modifier goes to whichever branch is shown, so onLayout runs each time that content
    // is positioned.
    val modifier = Modifier.onGloballyPositioned { onLayout() }

    AppTheme {
        // Loading is checked first. If neither flag is true, including while both are still null,
        // the error message is shown.
        when {
            isLoading == true -> {
                CaptionWithColor(
                    modifier = modifier.padding(
                        vertical = dimensionResource(
                            id = R.dimen.padding_large
                        )
                    )
                )
            }
            // body stays null while fareDetails is null, so FormLayout draws its divider in that
            // slot instead.
            isEmpty == true -> FormLayout(
                modifier = modifier,
                header = { ScreenBodyContent(offerViewModel) },
                body = details?.let { { SurfaceLambda(offerViewModel) } },
                footer = { ScreenFooterContent(offerViewModel) },
                details = { VehicleInfoContent(offerViewModel) },
                actions = { DividerContent(offerViewModel) }
            )
            else -> GenericErrorMessage(modifier)
        }
    }
}

/**
 * Lays out the optional slots in a centered column in this order: header, body or a divider,
 * footer, details, then actions. A null slot is skipped.
 */
@Composable
fun FormLayout(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    body: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    details: @Composable (() -> Unit)? = null,
    actions: @Composable (() -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(bottom = AppDimens.dimen22),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(AppDimens.dimen22))
        header?.invoke()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        // Without a body a divider takes its place
        body?.invoke() ?: Divider(
            modifier = Modifier.padding(horizontal = AppDimens.dimen22),
            color = LocalColors.current.onBackground
        )
        footer?.invoke()
        details?.invoke()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xsmall)))
        actions?.invoke()
    }
}
