/*
 * A DialogMessage singleton built from the updating_email_loader_input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object UpdatingEmailLoadingState : DialogMessage(R.string.updating_email_loader_input)
