package app.di.modules

/**
 * Module instance for driver bindings. The component builds these bindings itself, so the module carries no state.
 */
class DriverModule
