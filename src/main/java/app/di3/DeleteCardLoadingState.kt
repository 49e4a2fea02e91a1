/*
 * A DialogMessage singleton built from the delete_card_loader_input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object DeleteCardLoadingState : DialogMessage(R.string.delete_card_loader_input)
