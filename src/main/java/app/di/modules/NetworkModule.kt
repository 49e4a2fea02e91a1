package app.di.modules

/**
 * Module instance for HTTP client bindings. The component builds these bindings itself, so the module carries no state.
 */
class NetworkModule
