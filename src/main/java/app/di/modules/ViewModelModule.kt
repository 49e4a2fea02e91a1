package app.di.modules

/**
 * The component's module for view-model scoped values. ViewModelHelper takes it as the module a
 * value belongs to; the values themselves come from the component.
 */
class ViewModelModule
