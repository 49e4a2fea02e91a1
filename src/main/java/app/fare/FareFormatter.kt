package app.fare

import app.display.FareDisplay
import fare.Fare

/**
 * Helper to format different Fare estimation types, eg for display
 */
interface FareFormatter {

    /**
     * Format supplied fare
     *
     * @param fare Fare to format
     * @return [FareDisplay]
     */
    fun format(fare: Fare): FareDisplay
}
