package cancellation

import app.cancellation.CancellationReasonBottomSheet
import app.history.cancellation.CancellationReasonListViewModel

/**
 * Base of the cancellation reason sheet of a prebooking opened from the history: the reason list of
 * [CancellationReasonBottomSheet] over the history's [CancellationReasonListViewModel].
 */
abstract class BaseCancellationReasonBottomSheetFragment(viewModelClass: Class<CancellationReasonListViewModel>) :
    CancellationReasonBottomSheet<CancellationReasonListViewModel>(viewModelClass)
