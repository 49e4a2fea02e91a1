/*
 * Contract for receiving pairing-validation events and refresh requests, extending BaseContract.
 */
package app.events

import app.base.BaseContract
import validation.PairingInfoValidator

interface EventSink : BaseContract {

    fun onEvent(eventModel: PairingInfoValidator)

    fun refresh()
}
