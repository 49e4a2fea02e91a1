package app.di.modules

/**
 * Module instance for ride tracking bindings. The component builds these bindings itself, so the module carries no state.
 */
class RideTrackingModule
