/*
 * Checks a fare by its type: fixed and estimate fares need a positive price, with null counting as
 * zero, and range fares need positive bounds with min below max.
 */
package fare.validation

import fare.Fare
import fare.FareType

class FareValidatorImpl : FareValidator {
    
    override fun isValid(fare: Fare): Boolean {
        return when (fare.type) {
            FareType.FIXED -> (fare.fixedPrice ?: 0.0) > 0.0
            FareType.ESTIMATE -> (fare.estimatedPrice ?: 0.0) > 0.0
            FareType.RANGE -> {
                val range = fare.range
                range != null && range.min > 0 && range.max > 0 && range.min < range.max
            }
        }
    }
}
