/*
 * Returns true with the given probability: exactly 0 never, exactly 1 always, otherwise compares a
 * SecureRandom float with it.
 */
package sampling

import java.security.SecureRandom

class ProbabilitySampler constructor(private val probability: Float) : p5.b_2 {

    private val random by lazy { SecureRandom() }

    override fun a(): Boolean {
        return when (probability) {
            0f -> false
            1f -> true
            else -> random.nextFloat() <= probability
        }
    }
}
