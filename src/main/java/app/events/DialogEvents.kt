package app.events

import app.di3.DialogEvent
import com.sixfiveninetaxis.passengerapp.R

/** The delivery flow's dialogs, shown through routing.StateRouter. */
object DialogEvents {

    /** Tells the user the parcel delivery has been placed. */
    val DELIVERY_CONFIRMATION_DIALOG: DialogEvent = object : DialogEvent(
        titleRes = R.string.delivery_confirmation_dialog_title,
        messageRes = R.string.delivery_confirmation_dialog_message,
        positiveButtonRes = R.string.dialog_button_ok,
    ) {}
}
