/*
 * Holds one shared composable lambda that draws the Logo.
 */
package app.address

import androidx.compose.runtime.Composable

class PaymentPreviewHolder {
    companion object {
        val PreviewLambda: @Composable () -> Unit = @Composable {
            Logo()
        }
    }
}
