/*
 * Shows the authorization content inside the app theme.
 */
package app.booking.compose

import androidx.compose.runtime.Composable
import app.theme.AppTheme

@Composable
fun PaymentAuthorization() {
    AppTheme {
        AuthorizeContent()
    }
}
