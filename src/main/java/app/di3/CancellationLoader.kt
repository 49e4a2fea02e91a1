/*
 * One shared dialog message, defined only by its title resource id.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object CancellationLoader : DialogMessage(
    titleResId = R.string.cancellation_loader_input
)
