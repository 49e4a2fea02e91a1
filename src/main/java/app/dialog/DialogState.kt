package app.dialog

/**
 * A one-button message dialog a screen shows over its content. An empty message shows nothing;
 * dismissing it runs onDismiss.
 */
data class DialogState(
    val message: String,
    val isSuccess: Boolean,
    val onDismiss: () -> Unit
)
