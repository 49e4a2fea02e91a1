/*
 * Loads cancellation reason DTOs wrapped in a Result.
 */
package app.items

import payment.CancellationReasonDto
import app.result.Result

interface ItemsSource {
    suspend fun loadItems(): Result<List<CancellationReasonDto>>
}
