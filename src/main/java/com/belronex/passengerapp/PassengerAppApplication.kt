package com.belronex.passengerapp

import analytics.InitializeAnalyticsUseCase
import common.BaseApplication
import initialization.InitializeUseCase
import k10.h_2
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
        if (!rr.a_2.a.getAndSet(true)) {
            val zoneRulesInitializer = rr.b_2(this, "org/threeten/bp/TZDB.dat")
            // Setting this initializer after zone rules are in use, or after another one was set,
            // throws instead of being ignored.
            if (h_2.a.get()) {
                throw IllegalStateException("Already initialized")
            }
            if (!h_2.b.compareAndSet(null, zoneRulesInitializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }
        // SupervisorJob keeps a failing child from cancelling the scope. Work launched here runs
        // on the main thread.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // The lateinit fields must be assigned by this point, or reading them throws.
        registerActivityLifecycleCallbacks(contextProvider)
        // These run one after another in this order; an exception in one skips the rest.
        coroutineScope.launch {
            initializeCrashReportingUseCase()
            initializeDatadogUseCase()
            initializeAnalyticsUseCase()
            initializeNotificationsUseCase()
        }
    }
}
