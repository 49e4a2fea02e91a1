/*
 * A DialogMessage singleton built from the add_card_loader_input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object AddCardLoadingState : DialogMessage(R.string.add_card_loader_input)
