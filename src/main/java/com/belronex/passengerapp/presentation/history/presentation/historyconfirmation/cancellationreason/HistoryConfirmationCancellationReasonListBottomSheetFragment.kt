/*
 * Declares the cancellation-reason bottom sheet by passing CancellationReasonListViewModel's class
 * to the base fragment, which supplies all its behaviour.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason

import cancellation.BaseCancellationReasonBottomSheetFragment
import app.history.cancellation.CancellationReasonListViewModel

class HistoryConfirmationCancellationReasonListBottomSheetFragment() :
    BaseCancellationReasonBottomSheetFragment(CancellationReasonListViewModel::class.java)
