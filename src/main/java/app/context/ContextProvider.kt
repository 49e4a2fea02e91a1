package app.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/** The contexts the app's classes work with: the application and the activity shown now. */
interface ContextProvider {

    /** The activity shown now; null when none is. */
    fun getActivity(): Activity?

    fun getApplication(): Application

    fun getApplicationContext(): Context

    /** The activity shown now, else the application. */
    fun getContext(): Context

    /** The activity shown now as a ContextWrapper; null when none is. */
    fun getContextWrapper(): ContextWrapper?
}
