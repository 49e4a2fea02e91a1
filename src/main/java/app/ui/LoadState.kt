package app.ui

/**
 * Named values for ViewModelBase.setLoadingState.
 */
object LoadState {
    const val Loaded = 0
    const val Error = 1
}
