package validation

/**
 * The local check of a pairing code before the server is asked: a code is letters and digits
 * only and not empty; whether it pairs is the server's answer.
 */
class PairingInfoValidator {

    operator fun invoke(code: String): Boolean = code.isNotEmpty() && code.all { it.isLetterOrDigit() }
}
