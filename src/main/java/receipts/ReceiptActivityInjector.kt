package receipts

import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity

/**
 * Field injection for ride history (receipts): the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface ReceiptActivityInjector {
    fun injectHistoryActivity(activity: HistoryActivity)
}
