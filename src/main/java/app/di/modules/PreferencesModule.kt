package app.di.modules

/**
 * Module instance for preference store bindings. The component builds these bindings itself, so the module carries no state.
 */
class PreferencesModule
