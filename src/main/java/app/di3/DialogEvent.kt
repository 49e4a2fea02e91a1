package app.di3

/**
 * Base for dialog descriptions; every field is optional. Subclasses may keep their callbacks in
 * their own fields and override the matching getter, so callers should read callbacks through the
 * getters.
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
    private val onShownCallback: (() -> Unit)? = null,
    private val positiveAction: (() -> Unit)? = null,
    private val onTextChanged: ((text: String) -> Unit)? = null,
    private val onNeutralAction: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
    val isCancelable: Boolean = true
) {

    open fun getOnShown(): (() -> Unit)? = onShownCallback

    open fun getPositiveAction(): (() -> Unit)? = positiveAction

    open fun getOnTextChanged(): ((text: String) -> Unit)? = onTextChanged

    open fun getOnNeutralAction(): (() -> Unit)? = onNeutralAction
    open fun getOnCancel(): (() -> Unit)? = onCancel
    open fun getOnDismiss(): (() -> Unit)? = onDismiss
}
