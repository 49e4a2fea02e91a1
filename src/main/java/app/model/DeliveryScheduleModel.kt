/*
 * Immutable state for a delivery schedule view: visibility, an optional date and its button.
 */
package app.model

import ui.model.PrimaryButtonModel

data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: PrimaryButtonModel = PrimaryButtonModel(title = "", onClick = {})
)
