package app.di.modules

/**
 * Module instance for map bindings. The component builds these bindings itself, so the module carries no state.
 */
class MapModule
