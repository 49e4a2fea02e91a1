/*
 * Component base exposing the service injector, marked as a Hilt generated component.
 */
package app.di3;

import service.ServiceInjector;

public abstract class BaseDialogComponent implements ServiceInjector, dagger.hilt.internal.GeneratedComponent {
}
