package app.di.modules

/**
 * Module instance for user profile bindings. The component builds these bindings itself, so the module carries no state.
 */
class ProfileModule
