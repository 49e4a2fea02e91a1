package app.di.data

/**
 * Module instance for remote configuration (feature flag) bindings. The component builds these bindings itself, so the module carries no state.
 */
class RemoteConfigModule
