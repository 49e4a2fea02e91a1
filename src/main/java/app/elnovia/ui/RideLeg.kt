package app.elnovia.ui

import ui.model.OptionCellModel

/**
 * One leg of a ride as the driver screen offers it: on the way to the pickup the passenger may still cancel and
 * call the driver ([offersOptions]); once on board, neither. [cashCallbackNumber] is the driver's phone when the
 * booking has it.
 */
class RideLeg(private val offersOptions: Boolean, val cashCallbackNumber: String?) {

    /** The leg's options when the driver can be called straight on a known number. */
    fun cashRoutingEnabled(options: () -> List<OptionCellModel>): List<OptionCellModel> =
        if (offersOptions && cashCallbackNumber != null) options() else emptyList()

    /** The leg's options when no number is known (the call sheet then offers support). */
    fun cashRoutingRequired(options: () -> List<OptionCellModel>): List<OptionCellModel> =
        if (offersOptions && cashCallbackNumber == null) options() else emptyList()
}
