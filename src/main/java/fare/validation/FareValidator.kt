package fare.validation

import fare.Fare

/**
 * Validator for fare models
 */
interface FareValidator {
    /**
     * Implementations decide validity from the amount field matching fare.type.
     */
    fun isValid(fare: Fare): Boolean
}
