package prebooking

import app.cancellation.CancellationReasonListViewModel
import app.cancellation.SubmitReasonRef
import app.ui.ViewState

/**
 * Maps whether a cancellation reason is selected to the confirm button's state; pressing it submits
 * the selected reason.
 */
class ViewStateMapper(private val viewModel: CancellationReasonListViewModel) : (Boolean) -> ViewState {
    override fun invoke(hasSelection: Boolean): ViewState =
        ViewState(isEnabled = hasSelection, onClick = SubmitReasonRef(viewModel))
}
