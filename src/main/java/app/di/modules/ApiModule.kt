package app.di.modules

/**
 * Module instance for the Retrofit APIs. The component builds these bindings itself, so the module carries no state.
 */
class ApiModule
