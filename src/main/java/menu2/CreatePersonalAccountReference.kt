/*
 * When invoked, casts its held object to MenuViewModel and runs the create-personal-account flow
 * on an IO coroutine in that model's scope.
 */
package menu2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class CreatePersonalAccountReference(private val p0: Any) : Function0<Unit> {

    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.runCreatePersonalAccount() }
    }

    private val receiver: MenuViewModel
        get() = p0 as MenuViewModel
}
