package departments

import app.ui.ViewState

/**
 * Maps whether a department is selected to the confirm button's state; pressing it saves the
 * selected department.
 */
class UiStateMapper(private val viewModel: DepartmentListViewModel) : (Boolean) -> ViewState {
    override fun invoke(hasSelection: Boolean): ViewState =
        ViewState(isEnabled = hasSelection, onClick = OnConfirmSelectedReference(viewModel))
}
