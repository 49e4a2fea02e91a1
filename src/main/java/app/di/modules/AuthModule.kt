package app.di.modules

/**
 * Module instance for sign-in and token bindings. The component builds these bindings itself, so the module carries no state.
 */
class AuthModule
