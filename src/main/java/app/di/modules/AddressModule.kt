package app.di.modules

/**
 * Module instance for address lookup and suggestion bindings. The component builds these bindings itself, so the module carries no state.
 */
class AddressModule
