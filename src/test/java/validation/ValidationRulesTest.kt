/*
 * Checks the name and rating validators with inputs just inside and just outside their limits:
 * blank or empty name parts, ratings outside one to five stars, a missing or NaN rating, and
 * comments around a thousand characters.
 */
package validation

import app.feedback.RatingValidatorImpl
import namevalidation.NameValidatorImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that onboarding names and ride ratings rest on. */
class ValidationRulesTest {

    @Test
    fun aNameNeedsBothPartsWithText() {
        val names = NameValidatorImpl(NotBlankValidator())
        assertTrue(names.isValidName("Ada", "Lovelace"))
        assertFalse(names.isValidName("Ada", "   "))
        assertFalse(names.isValidName("", "Lovelace"))
    }

    @Test
    fun aRatingIsOneToFiveStarsWithACommentOfAtMostAThousandCharacters() {
        val ratings = RatingValidatorImpl()
        assertTrue(ratings.isValid(1f, null))
        // With its padding this comment is 1004 characters long, so it passes only if the length
        // is counted after trimming.
        assertTrue(ratings.isValid(5f, "  " + "x".repeat(1000) + "  "))
        assertFalse(ratings.isValid(null, "fine"))
        assertFalse(ratings.isValid(0.5f, null))
        assertFalse(ratings.isValid(5.5f, null))
        assertFalse(ratings.isValid(Float.NaN, null))
        assertFalse(ratings.isValid(4f, "x".repeat(1001)))
    }
}
