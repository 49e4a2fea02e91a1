package validation

import app.result.Result

/**
 * Checks a favourite's name: Success with the name when it is acceptable, Failure otherwise.
 */
interface NameValidator {
    fun validate(name: String): Result<String>
}
