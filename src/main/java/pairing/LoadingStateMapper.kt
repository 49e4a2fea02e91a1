package pairing

/** The search's progress shows while the screen is loading; an unset state counts as not loading. */
internal object LoadingStateMapper : (Boolean?) -> Boolean {
    override fun invoke(isLoading: Boolean?): Boolean = isLoading == true
}
