package web

import com.belronex.passengerapp.presentation.web.WebFragment

/**
 * Field injection for the in-app web page: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface WebFragmentInjector {
    fun injectWebFragment(fragment: WebFragment)
}
