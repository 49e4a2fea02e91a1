/*
 * Sends the params' extras to the promo service's business check and feeds the result to
 * onBookingState; params that are not Extras make the cast throw.
 */
package menu2

import app.accountswitch.SwitchType
import app.navigation.NavigationParams

private suspend fun MenuViewModel.checkNavigationParams(params: NavigationParams) {
    this.onBookingState(
        this.promoService.checkParams(
            SwitchType.BUSINESS,
            (params as NavigationParams.Extras).extras
        )
    )
}
