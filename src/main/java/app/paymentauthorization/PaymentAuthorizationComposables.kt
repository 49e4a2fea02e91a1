/*
 * Holds a single composable lambda that renders PaymentAuthorization for the fragment.
 */
package app.paymentauthorization

import androidx.compose.runtime.Composable
import app.booking.compose.PaymentAuthorization

object PaymentAuthorizationComposables {

    val content: @Composable () -> Unit = { PaymentAuthorization() }

}
