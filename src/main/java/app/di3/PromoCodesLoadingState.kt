/*
 * A DialogMessage singleton built from the promo_codes_loader_input string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object PromoCodesLoadingState : DialogMessage(R.string.promo_codes_loader_input)
