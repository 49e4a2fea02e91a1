/*
 * Adapts the flow controller's goToDatePicker into a suspend callback that takes two date-times,
 * so the caller suspends until the controller returns its NavigationResult.
 */
package app.callbacks

import navigation.OfferFlowController
import org.threeten.bp.ZonedDateTime
import result.NavigationResult

class GoToDatePickerRef(private val receiver: OfferFlowController) :
    suspend (ZonedDateTime, ZonedDateTime) -> NavigationResult<ZonedDateTime> {
    override suspend operator fun invoke(firstDate: ZonedDateTime, secondDate: ZonedDateTime): NavigationResult<ZonedDateTime> {
        // Both dates reach the controller in the order they were received.
        return receiver.goToDatePicker(firstDate, secondDate)
    }
}
