/*
 * On invoke, starts the change-account analytics call on an IO coroutine and, without waiting for
 * it, posts NoAccountsEvent to navigateEvent.
 */
package menu2

import androidx.lifecycle.viewModelScope
import app.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ChangeAccountReference(private val receiver: MenuViewModel) : Function0<Unit> {

    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.runChangeAccount() }
        receiver.navigateEvent.postValue(Event(NoAccountsEvent))
    }
}
