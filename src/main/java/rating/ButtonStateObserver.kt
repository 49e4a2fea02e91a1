package rating

import androidx.lifecycle.Observer

/**
 * Rebuilds the submit button when one of its inputs changes; [source] tells which one (0 sending
 * state, 1 rating, 2 comment field).
 */
class ButtonStateObserver(private val viewModel: RatingViewModel, private val source: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.updateSubmitState()
    }
}
