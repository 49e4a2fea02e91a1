/*
 * Adapts a PaymentMethodsNavigator into a suspend function of DomainNavigationParams that
 * delegates every call to its start method.
 */
package app.navigation3

import app.telsator.PaymentMethodsNavigator
import app.navigation.NavigationParams as DomainNavigationParams

internal class StartPaymentMethodsReference(private val receiver: PaymentMethodsNavigator): suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) = receiver.start(p1)
}
