package app.di.shared

/**
 * The component's module for values shared between the view models of one activity.
 * SharedViewModelHelper takes it as the module a value belongs to; the values themselves come from
 * the component.
 */
class SharedViewModelModule
