package app.di.modules

/**
 * Module instance for local storage bindings. The component builds these bindings itself, so the module carries no state.
 */
class StorageModule
