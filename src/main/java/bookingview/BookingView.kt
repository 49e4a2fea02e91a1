package bookingview

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import baseview.BaseView
import app.di3.DialogEvent

/**
 * Screen contract for a booking. refresh, reloadDetails, loadPairing and loadFavourites are
 * suspend functions and must be called from a coroutine.
 */
interface BookingView : BaseView {
    suspend fun refresh()
    fun showMessage(title: String, message: String)
    fun showDialog(dialog: DialogEvent)
    fun showError()
    fun showContent()
    fun showEmpty()
    fun hideContent()
    fun clearError()
    suspend fun reloadDetails()
    fun onBack()
    fun onRetry()
    fun showPairingInfo(pairingInfo: DomainPairingInfo, email: String)
    suspend fun loadPairing()
    suspend fun loadFavourites()
    fun showFavourite(favouriteInfo: DomainFavourite)
    fun dismiss()

    /** The pairing info selection was closed without a pick. */
    suspend fun onPairingInfoSelectionDismissed()
}
