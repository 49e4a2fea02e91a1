/*
 * Adapts the view model's flight number rule to a Boolean check. A Success result means valid and
 * a Failure means invalid; the failure's error is dropped.
 */
package offer

import app.result.Result

internal class FlightNumberValidator(
    private val viewModel: BookingFormViewModel,
) : (String) -> Boolean {
    override operator fun invoke(flightNumber: String): Boolean {
        return when (viewModel.flightNumberValidator.validate(flightNumber)) {
            is Result.Success -> {
                true
            }
            is Result.Failure -> {
                false
            }
        }
    }
}
