package app.di.context

import android.app.Application
import app.context.ContextProvider
import app.context.ContextProviderImpl

/**
 * The one module that holds state: the application the component was built for.
 */
class ContextModule(private val application: Application) {

    fun provideApplication(): Application = application

    /** A new provider over the application on every call. */
    fun provideContextProvider(): ContextProvider = ContextProviderImpl(application)

    /** The provider the flow coordinators start their screens from; a new one on every call. */
    fun provideCoordinatorContextProvider(): ContextProvider = ContextProviderImpl(application)
}
