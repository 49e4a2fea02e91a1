/*
 * Adapts the flow controller's goToTimePicker into a suspend callback that takes one date-time and
 * returns the controller's NavigationResult as is.
 */
package app.callbacks

import navigation.OfferFlowController
import org.threeten.bp.ZonedDateTime
import result.NavigationResult

class GoToTimePickerRef(private val receiver: OfferFlowController) :
    suspend (ZonedDateTime) -> NavigationResult<ZonedDateTime> {
    override suspend operator fun invoke(dateTime: ZonedDateTime): NavigationResult<ZonedDateTime> =
        receiver.goToTimePicker(dateTime)
}
