/*
 * A DialogMessage singleton built from the pair_pay_code_loader_input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object PairPayCodeLoadingState : DialogMessage(R.string.pair_pay_code_loader_input)
