/*
 * Shows the payment-authorization waiting screen: a padded box holding a titled top bar whose
 * content is the rotating spinner icon.
 */
package app.booking.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.ui.topbar.TopBarDefault
import com.sixfiveninetaxis.passengerapp.R

object AuthorizeContent {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.padding(
                start = AppDimens.dimen29,
                top = AppDimens.dimen28,
                end = AppDimens.dimen29,
                bottom = AppDimens.dimen27
            )
        ) {
            // The two string resources give the title and subtitle; the lambda passed last is the
            // bar's content slot.
            TopBarDefault(
                titleText = stringResource(id = R.string.elnoVia_screen_title_authorize),
                subtitleText = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization),
                padding = AppDimens.dimen39
            ) {
                SpinnerContent()
            }
        }
    }
}
