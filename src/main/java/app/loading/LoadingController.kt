package app.loading

/**
 * Shows or hides the app-wide loading state while a step hands over to the next screen.
 */
interface LoadingController {
    fun setLoading(isLoading: Boolean)
}
