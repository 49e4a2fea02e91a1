package app.di.modules

/**
 * Module instance for use case bindings. The component builds these bindings itself, so the module carries no state.
 */
class UseCaseModule
