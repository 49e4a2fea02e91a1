package app.di3

/**
 * Base for dialog descriptions; every field is optional. Subclasses may override the callbacks, so
 * callers read them when the dialog needs them.
 */
abstract class DialogEvent(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    open val tag: String? = null,
    val messageRes: Int? = null,
    val messageText: String? = null,
    val subtitleRes: Int? = null,
    val subtitleText: String? = null,
    val positiveButtonRes: Int? = null,
    val negativeButtonRes: Int? = null,
    open val onShownCallback: (() -> Unit)? = null,
    open val positiveAction: (() -> Unit)? = null,
    open val onTextChanged: ((text: String) -> Unit)? = null,
    open val onNeutralAction: (() -> Unit)? = null,
    open val onCancel: (() -> Unit)? = null,
    open val onDismiss: (() -> Unit)? = null,
    val isCancelable: Boolean = true,
    val hintRes: Int? = null
) {

    /** A title given as text, for dialogs whose title is not a resource. */
    open val titleString: String? = null

    open val onShown: (() -> Unit)? get() = onShownCallback
}
