/*
 * Switches the menu to a chosen account: it logs which kind of account was picked, asks the
 * payment gateway to check that account, and acts on the result. The class adapts the private
 * suspend function to the raw (scope, continuation) function shape, so that it can be cast and
 * passed to launch as a coroutine block.
 */
package menu2

import app.account.DomainAccount
import app.account.AccountType
import app.accountcheck.AccountResult
import app.accountswitch.SwitchType
import analytics.events.PersonalAccountSelectedEvent
import analytics.events.BusinessAccountSelectedEvent
import app.ui.dispatch
import app.di3.GenericDialogErrorEvent
import app.event.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun MenuViewModel.switchAccountFromMenu(account: DomainAccount) {
    val event = when (account.type) {
        AccountType.PERSONAL -> PersonalAccountSelectedEvent
        AccountType.BUSINESS_SOLUTION, AccountType.LEGACY_BUSINESS -> BusinessAccountSelectedEvent
    }
    this.navigator.dispatchEvent(event)
    // On Success, posts AccountSwitched and refreshes the repository; on Unknown, falls back to
    // the promo service's switch for the matching type; on Error, shows the generic dialog; any
    // other result does nothing.
    val result = this.paymentGateway.checkAccount(account)
    if (result is AccountResult.Success) {
        this.accountSwitched.postValue(Event(AccountSwitched(account.type)))
        this.accountRepository.refresh()
    } else if (result is AccountResult.Unknown) {
        val type = when (account.type) {
            AccountType.PERSONAL -> SwitchType.PERSONAL
            AccountType.BUSINESS_SOLUTION, AccountType.LEGACY_BUSINESS -> SwitchType.BUSINESS
        }
        onBookingState(this.promoService.switchAccount(type))
    } else if (result is AccountResult.Error) {
        this.errorEvent.postValue(Event(GenericDialogErrorEvent()))
    }
}

/**
 * The switch started from the switch-account sheet (ClickListener launches it on the view model's
 * scope): switches the menu's view model to [account].
 */
class SwitchAccountFromMenuSuspendLambda(
    private val account: DomainAccount,
    private val viewModel: MenuViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        // Invoking the suspend lambda with the continuation runs it directly, returning Unit or
        // the suspension marker; the scope argument is not used.
        val block: suspend () -> Unit = { viewModel.switchAccountFromMenu(account) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Continuation<in Unit>) -> Any?).invoke(continuation)
    }
}
