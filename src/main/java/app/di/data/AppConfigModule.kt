package app.di.data

/**
 * Module instance for app configuration bindings. The component builds these bindings itself, so the module carries no state.
 */
class AppConfigModule
