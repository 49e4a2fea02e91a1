/*
 * Bottom sheet of cancellation reasons for the waiting-confirmation step; all of its behaviour
 * comes from CancellationReasonBottomSheet, typed to
 * WaitingConfirmationCancellationReasonViewModel.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation

import app.cancellation.CancellationReasonBottomSheet
import waitingconfirmation.WaitingConfirmationCancellationReasonViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<WaitingConfirmationCancellationReasonViewModel>(
        WaitingConfirmationCancellationReasonViewModel::class.java
    )
