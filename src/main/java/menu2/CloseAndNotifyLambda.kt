/*
 * On invoke, posts MenuClosedEvent to goToMenuEvent first and then closes the account repository.
 */
package menu2

import app.event.Event

private class CloseAndNotifyLambda(private val p0: Any) : Function0<Unit> {

    override fun invoke() = receiver.goToMenuEvent.postValue(Event(MenuClosedEvent))
        .also { receiver.accountRepository.close() }

    private val receiver: MenuViewModel
        get() = p0 as MenuViewModel
}
