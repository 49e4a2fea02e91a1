package aboutcoordinator

import app.context.ContextProvider

/**
 * Navigation of the about screen, which is its own activity: leaving it finishes the activity.
 */
class AboutCoordinator(private val contextProvider: ContextProvider) {

    fun dismiss() {
        contextProvider.getActivity()?.finish()
    }
}
