/*
 * Component base implementing the activity-retained component, with the entry points for building
 * activity components and reaching the retained lifecycle.
 */
package app.di3;

public abstract class BaseFragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
