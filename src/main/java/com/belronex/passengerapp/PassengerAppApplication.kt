/*
 * Sets up process-wide services when the application starts. onCreate loads time zone data,
 * creates a main-thread coroutine scope and registers the lifecycle callbacks object. It then runs
 * four initialisation use cases one after another inside a single coroutine. Every lateinit field
 * other than coroutineScope must be assigned before onCreate reads it, or the access throws.
 */
package com.belronex.passengerapp

import analytics.InitializeAnalyticsUseCase
import com.jakewharton.threetenabp.AndroidThreeTen
import common.BaseApplication
import initialization.InitializeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.lifecycle.AppLifecycleCallbacks
import notifications.InitializeNotificationsUseCase

class PassengerAppApplication : BaseApplication() {

    lateinit var coroutineScope: CoroutineScope

    lateinit var contextProvider: AppLifecycleCallbacks

    lateinit var initializeAnalyticsUseCase: InitializeAnalyticsUseCase

    lateinit var initializeNotificationsUseCase: InitializeNotificationsUseCase

    lateinit var initializeDatadogUseCase: InitializeUseCase

    lateinit var initializeCrashReportingUseCase: InitializeUseCase

    override fun onCreate() {
        super.onCreate()
        // Time zone rules are set up once per process from the bundled TZDB asset.
        AndroidThreeTen.init(this, "org/threeten/bp/TZDB.dat")
        // SupervisorJob keeps a failure in one child coroutine from cancelling its siblings.
        // Dispatchers.Main runs the launched work on the main thread.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        registerActivityLifecycleCallbacks(contextProvider)
        // The calls run in sequence with crash reporting first. If one throws, the ones after it
        // in this coroutine are not run.
        coroutineScope.launch {
            initializeCrashReportingUseCase()
            initializeDatadogUseCase()
            initializeAnalyticsUseCase()
            initializeNotificationsUseCase()
        }
    }
}
