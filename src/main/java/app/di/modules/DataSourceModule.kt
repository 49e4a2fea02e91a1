package app.di.modules

/**
 * Module instance for data source bindings. The component builds these bindings itself, so the module carries no state.
 */
class DataSourceModule
