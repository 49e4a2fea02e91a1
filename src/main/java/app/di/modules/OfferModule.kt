package app.di.modules

/**
 * Module instance for offers and fares bindings. The component builds these bindings itself, so the module carries no state.
 */
class OfferModule
