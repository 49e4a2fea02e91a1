package app.di.modules

/**
 * Module instance for location bindings. The component builds these bindings itself, so the module carries no state.
 */
class LocationModule
