package app.di.context

import android.app.Application
import app.context.ContextProvider
import app.context.ContextProviderImpl

/**
 * The one module that holds state: the application the component was built for, and the context
 * provider over it. ContextProviderImpl follows the current activity by registering itself for the
 * application's activity callbacks when built (with the component, before any activity is created),
 * so one instance serves every caller.
 */
class ContextModule(private val application: Application) {

    private val contextProvider: ContextProvider = ContextProviderImpl(application)

    fun provideApplication(): Application = application

    fun provideContextProvider(): ContextProvider = contextProvider

    /** The provider the flow coordinators start their screens from. */
    fun provideCoordinatorContextProvider(): ContextProvider = contextProvider
}
