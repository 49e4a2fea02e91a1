/*
 * Single shared DialogMessage built from the pair pay offer input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object PairPayOfferInputHint : DialogMessage(R.string.pair_pay_offer_loader_input)
