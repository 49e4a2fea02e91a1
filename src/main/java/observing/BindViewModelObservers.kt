package observing

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.events.observeDialogEvent
import app.events.observeTextEvent
import app.ui.ViewModelBase

/**
 * Shows the dialogs and texts of a view model that a screen holds besides its own (whose events
 * BaseBannerFragment already observes), for as long as [owner] lives.
 */
fun bindViewModelObservers(viewModel: ViewModelBase, context: Context?, owner: LifecycleOwner) {
    viewModel.observeDialogEvent(context, owner)
    viewModel.observeTextEvent(context, owner)
}
