/*
 * When invoked, casts its held object to MenuViewModel and runs the add-business-account flow on
 * an IO coroutine in that model's scope.
 */
package menu2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class AddBusinessAccountReference(private val p0: Any) : Function0<Unit> {

    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.runAddBusinessAccount() }
    }

    private val receiver: MenuViewModel
        get() = p0 as MenuViewModel
}
