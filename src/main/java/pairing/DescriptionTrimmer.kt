/*
 * Bolds a description from its start through the model's first occurrence, e.g. "Toyota Prius
 * Grey" with "Prius" bolds 0 to 12.
 */
package pairing

import app.ui.buildBoldSpan

internal object DescriptionTrimmer : (String, String) -> CharSequence {

    override fun invoke(description: String, model: String): CharSequence {
        val endModelPosition = description.indexOf(model) + model.length
        return buildBoldSpan(description, 0, endModelPosition)
    }
}
