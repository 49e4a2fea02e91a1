package app.ui

/**
 * What a bottom sheet's confirm button shows: whether it can be pressed, and what pressing it does.
 * BaseViewModelSheet.observeConfirmDialog binds it to the confirm layout.
 */
class ViewState(
    @JvmField val isEnabled: Boolean,
    @JvmField val onClick: () -> Unit
)
