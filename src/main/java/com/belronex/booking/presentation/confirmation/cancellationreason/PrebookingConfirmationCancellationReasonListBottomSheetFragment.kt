package com.belronex.booking.presentation.confirmation.cancellationreason

import app.booking.prebooking.PrebookingCancellationReasonViewModel
import app.cancellation.CancellationReasonBottomSheet

/**
 * Reasons sheet for cancelling the prebooking shown on the confirmation screen. All behaviour
 * comes from CancellationReasonBottomSheet; this type only fixes its view model class.
 */
class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<PrebookingCancellationReasonViewModel>(
        PrebookingCancellationReasonViewModel::class.java
    )
