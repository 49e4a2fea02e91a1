/*
 * Composable function object that, when invoked, draws only the payment-methods title.
 */
package app.address

import androidx.compose.runtime.Composable

internal class ChangedFlagsContent(private val changedFlags: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() = PaymentMethodsTitle()
}
