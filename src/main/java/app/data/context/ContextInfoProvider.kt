package app.data.context

import app.context.ContextProvider

/** Information about the context the app runs in, read through [contextProvider]. */
class ContextInfoProvider(private val contextProvider: ContextProvider)
