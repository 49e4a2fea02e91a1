/*
 * Binds a LiveData title and a click action to a date field for composition.
 */
package app.booking.compose

import androidx.lifecycle.LiveData
import androidx.compose.runtime.Composable

class LiveDataContent(val title: LiveData<String>, val onAction: () -> Unit) {

    @Composable
    operator fun invoke() {
        DateField(
            data = title,
            onClick = onAction
        )
    }
}
