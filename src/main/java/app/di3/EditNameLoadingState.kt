/*
 * A DialogMessage singleton built from the edit_name_loading_message string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object EditNameLoadingState : DialogMessage(R.string.edit_name_loading_message)
