package app.di.modules

/**
 * Module instance for pairing with a taxi bindings. The component builds these bindings itself, so the module carries no state.
 */
class PairingModule
