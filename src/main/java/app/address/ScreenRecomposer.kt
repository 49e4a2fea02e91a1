/*
 * Stores the arguments for StateContent so that an instance can be invoked like a composable. Each
 * call renders StateContent with the same stored flags, label and models.
 */
package app.address

import androidx.compose.runtime.Composable
import ui.model.NotesModel
import ui.model.PrimaryButtonModel
import ui.model.RatingBarModel

class ScreenRecomposer(
    private val isEnabled: Boolean, private val isLoading: Boolean, private val label: String,
    private val config: RatingBarModel, private val icons: NotesModel, private val button: PrimaryButtonModel
) {

    @Composable
    operator fun invoke() {
        StateContent(isEnabled, isLoading, label, config, icons, button)
    }
}
