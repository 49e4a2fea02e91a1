/*
 * Each invoke forwards to requestDismiss on the held view model, with no other effect.
 */
package app.di3

import app.ui.ViewModelBase

class DismissRequestFunction(private val viewModel: ViewModelBase) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
