/*
 * Base for screens that are wrapped in a Compose side menu. A subclass passes its own view to
 * setContentView, which places that view inside Menu and then loads the shared MenuViewModel. Each
 * MenuViewModel event arrives as an Event and is acted on only when its content is non-null. These
 * events drive error dialogs, opening and closing the drawer, an account-switch bottom sheet and
 * feedback after an account switch. Drawer state lives in menuViewModel.menuOpen, which back
 * presses check first. menuViewModel must be assigned before setContentView, onResume or
 * onBackPressed run, or the lateinit access throws.
 */
package com.belronex.passengerapp.presentation.menu

import app.account.AccountType
import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.di3.BaseViewModelActivity
import app.di3.ChangeAccountBusinessFeedback
import app.di3.DialogEvent
import app.di3.PersonalAccountFeedback
import app.di3.showErrorDialog
import coroutines.CoroutineDispatchers
import app.event.Event
import feedback.showFeedback
import kotlinx.coroutines.launch
import app.menu.Menu
import menu2.AccountSwitched
import menu2.MenuClosedEvent
import menu2.MenuEvent
import menu2.MenuViewModel
import menu2.NavigateAwayEvent
import menu2.NoAccountsEvent
import menu2.OnRedirectSuspendLambda
import menu2.SwitchAccountBottomSheet
import app.logging.LogContextProvider
import app.theme.AppTheme
import app.ui.ViewModelBase

/**
 * It is a [BaseViewModelActivity] and getting as generic ViewModel as a parameter
 * extended after the [ViewModelBase].
 */
@Keep
abstract class MenuBaseActivity<T : ViewModelBase> constructor(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass) {

    /**
     * This activity never assigns it, so it must be set from outside before first use.
     */
    lateinit var menuViewModel: MenuViewModel

    private fun closeDrawer() {
        menuViewModel.closeMenu()
    }

    private fun openDrawer() {
        // postValue applies the change later on the main thread, so menuOpen does not read true at
        // once.
        menuViewModel.menuOpen.postValue(true)
    }

    private fun handleNavigationEvent(dialogEvent: Event<DialogEvent>) {
        dialogEvent.content?.let { showErrorDialog(it) }
    }

    /**
     * Only the two listed event types move the drawer; every other MenuEvent is ignored.
     */
    private fun handleDrawerEvent(menuEvent: Event<MenuEvent>) {
        menuEvent.content?.let { event ->
            when (event) {
                NavigateAwayEvent -> openDrawer()
                MenuClosedEvent -> closeDrawer()
                else -> {}
            }
        }
    }

    /**
     * The event's value is not used; a non-null content alone opens the account switcher.
     */
    private fun handleAccountSwitchEvent(event: Event<NoAccountsEvent>) {
        event.content?.let { showAccountSwitch() }
    }

    /**
     * Personal accounts get one feedback, and both business kinds share another. Any other
     * AccountType shows nothing.
     */
    private fun handleProductEvent(event: Event<AccountSwitched>) {
        event.content?.let {
            when (it.type) {
                AccountType.PERSONAL -> showFeedback(this, PersonalAccountFeedback)
                AccountType.LEGACY_BUSINESS, AccountType.BUSINESS_SOLUTION -> showFeedback(
                    this,
                    ChangeAccountBusinessFeedback
                )
                else -> {}
            }
        }
    }

    private fun showAccountSwitch() {
        val bottomSheet = SwitchAccountBottomSheet()
        // The sheet is tagged with LogContextProvider.tagOf, so it can be found in the fragment
        // manager by that tag.
        bottomSheet.show(supportFragmentManager, LogContextProvider.tagOf(bottomSheet))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            // The same request code 444 is routed to menuViewModel through OnRedirectSuspendLambda
            // on the background dispatcher.
            444 -> menuViewModel.let {
                it.viewModelScope.launch(
                    CoroutineDispatchers.background,
                    block = OnRedirectSuspendLambda(it, intent, null)
                )
            }
        }
    }

    override fun onBackPressed() {
        // While menuOpen is true, back closes the drawer and stays on the screen. Otherwise the
        // default back handling runs.
        if (menuViewModel.menuOpen.value == true) closeDrawer()
        else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.refresh()
    }

    /**
     * Observers are registered on each call. Calling this more than once would add more observers
     * for the same events.
     */
    override fun setContentView(view: View?) {
        menuViewModel.apply {
            dialogEvent.observe(this@MenuBaseActivity) { handleNavigationEvent(it) }
            goToMenuEvent.observe(this@MenuBaseActivity) { handleDrawerEvent(it) }
            navigateEvent.observe(this@MenuBaseActivity) { handleAccountSwitchEvent(it) }
            accountSwitchedEvent.observe(this@MenuBaseActivity) { handleProductEvent(it) }
            accessibilityChanges.observe(this@MenuBaseActivity) {
            }
        }
        // The given view is hosted inside the composed menu
        val composegite = ComposeView(this).apply {
            setContent {
                AppTheme {
                    Menu(menuModel = menuViewModel) {
                        // requireNotNull throws when the view is null, once the menu first
                        // composes.
                        AndroidView(
                            factory = { requireNotNull(view) },
                            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                        )
                    }
                }
            }
        }
        // The window receives only the Compose host; the caller's view exists only inside it.
        super.setContentView(composegite)
        // load runs after the observers are attached, so events it raises are seen.
        menuViewModel.load()
    }

}
