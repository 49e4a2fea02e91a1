/*
 * Component base combining the application injector and booking dependencies with the entry points
 * that build activity-retained and service components.
 */
package app.di3;

public abstract class BaseServiceComponent implements ApplicationInjector, dependencies.BookingDependencies,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
