/*
 * Returns the gateway's getCreditCards result unchanged as the cancellation reason list.
 */
package app.items

import payment.CancellationReasonDto
import app.payment5.ItemsGateway
import app.result.Result

class ItemsSourceImpl(
    private val gateway: ItemsGateway
) : ItemsSource {
    override suspend fun loadItems(): Result<List<CancellationReasonDto>> {
        return gateway.getCreditCards()
    }
}
