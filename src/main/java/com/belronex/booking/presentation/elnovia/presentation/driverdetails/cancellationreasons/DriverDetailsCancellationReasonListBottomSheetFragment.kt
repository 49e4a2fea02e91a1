/*
 * Bottom sheet of cancellation reasons for the driver-details step; all of its behaviour comes
 * from CancellationReasonBottomSheet, typed to DriverDetailsCancellationReasonViewModel.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails.cancellationreasons

import app.cancellation.CancellationReasonBottomSheet
import cancellationreasons.DriverDetailsCancellationReasonViewModel

class DriverDetailsCancellationReasonListBottomSheetFragment :
    CancellationReasonBottomSheet<DriverDetailsCancellationReasonViewModel>(
        DriverDetailsCancellationReasonViewModel::class.java
    )
