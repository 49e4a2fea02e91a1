package app.tips.navigation

/**
 * Navigation of the default-tip flow: the tip options, the custom tip screen opened from them, and
 * leaving either.
 */
interface TipCoordinator {
    fun goToCustomTip()
    fun onDismissCustomTip()
    fun onDismissDefaultTip()
}
