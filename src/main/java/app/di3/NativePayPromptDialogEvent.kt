/*
 * A prompt dialog event with a fixed icon, title, text and two button labels. The caller supplies
 * every callback, and any of them may be null. The negative action is passed to the base as its
 * neutral action.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class NativePayPromptDialogEvent(
    override val positiveAction: (() -> Unit)?,
    val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?
) : DialogEvent(
    iconRes = R.drawable.ic_google_pay_banner,
    titleRes = R.string.google_pay_dialog_title,
    messageRes = R.string.google_pay_dialog_description,
    positiveButtonRes = R.string.google_pay_primary_button,
    negativeButtonRes = R.string.google_pay_secondary_button,
    onNeutralAction = negativeAction
)
