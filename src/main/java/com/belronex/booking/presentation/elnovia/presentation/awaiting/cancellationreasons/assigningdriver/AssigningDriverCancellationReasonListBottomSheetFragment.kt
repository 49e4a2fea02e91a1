/*
 * Bottom sheet of cancellation reasons for the assigning-driver step; all of its behaviour comes
 * from CancellationReasonBottomSheet, typed to AssigningDriverCancellationReasonViewModel.
 */
package com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.assigningdriver

import app.cancellation.CancellationReasonBottomSheet
import app.cancellation2.AssigningDriverCancellationReasonViewModel

class AssigningDriverCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<AssigningDriverCancellationReasonViewModel>(
        AssigningDriverCancellationReasonViewModel::class.java
    )
