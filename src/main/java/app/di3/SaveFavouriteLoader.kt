/*
 * One shared dialog message, defined only by its title resource id.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object SaveFavouriteLoader : DialogMessage(
    titleResId = R.string.save_favourite_loader_input
)
