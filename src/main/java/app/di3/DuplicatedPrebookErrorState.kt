/*
 * A DialogEvent singleton with the duplicated-prebook error title and description resources.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object DuplicatedPrebookErrorState : DialogEvent(
    titleRes = R.string.duplicated_prebook_error_title,
    messageRes = R.string.duplicated_prebook_error_description
)
