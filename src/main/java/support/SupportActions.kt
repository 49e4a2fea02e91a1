package support

/** What the support screen offers: calling support and opening the app's other flows. */
interface SupportActions {
    fun callSupport()
    fun openFlowWithBundle()
    fun openHelpFlow()
    fun openAccount()
    fun openPayments()
    fun openHistory()
    fun openPromotions()
    fun openSettings()
    fun openAbout()
    suspend fun refreshSupportData()
}
