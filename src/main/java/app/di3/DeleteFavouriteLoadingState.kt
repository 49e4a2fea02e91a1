/*
 * A DialogMessage singleton built from the delete_favourite_loader_input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object DeleteFavouriteLoadingState : DialogMessage(R.string.delete_favourite_loader_input)
