/*
 * A confirmation dialog event with a fixed title, text and yes and no button labels.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * The caller supplies only the positive action, and it may be null; the base defaults cover
 * everything else.
 */
data class CardDeletionConfirmationEvent(
    override val positiveAction: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.payments_dialog_title_deletion,
    messageRes = R.string.payments_dialog_text_deletion,
    positiveButtonRes = R.string.payments_dialog_button_deletionYes,
    negativeButtonRes = R.string.payments_dialog_button_deletionNo
)
