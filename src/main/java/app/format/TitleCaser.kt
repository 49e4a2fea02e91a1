package app.format

import java.util.Locale

/**
 * "Title Cases" a String by capitalising the first character of each word e.g "some title words for testing" would become "Some Title Words For Testing"
 * Each word is treated differently:
 *      Words whose first character is not a letter are left alone
 *      Words whose first character is a letter and second character is not a letter are left alone
 *      Single-character words are lowercased
 *      All other words have the first character capitalised and the rest of the word lowercased
 */
internal class TitleCaser : TextTransformer {

    /**
     * Splits only on spaces and drops empty pieces, so "a  b" becomes "a b" and null becomes "".
     */
    override fun transform(text: String?): String =
        text?.trim()?.split(" ")
            ?.filter { it.isNotEmpty() }
            ?.joinToString(" ") { word ->
                when {
                    word.length > 1 -> {
                        // True whenever the second character is not a letter, so "o'neil" or "a1"
                        // stay unchanged.
                        val startsWithApostrophe = word[0].isLetter() && !word[1].isLetter()
                        val startsWithDigit = !word[0].isLetter()

                        if (startsWithApostrophe || startsWithDigit) {
                            word
                        } else {
                            // Locale.ROOT keeps casing independent of the device locale: "hELLO"
                            // becomes "Hello".
                            word.substring(0, 1).uppercase(Locale.ROOT) + word.substring(1)
                                .lowercase(Locale.ROOT)
                        }
                    }
                    else -> {
                        // Single characters are lowercased, including digits and symbols: "A"
                        // becomes "a".
                        word.lowercase(Locale.ROOT)
                    }
                }
            }
            ?: ""
}
