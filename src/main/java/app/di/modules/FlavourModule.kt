package app.di.modules

/**
 * Module instance for brand (flavour) bindings. The component builds these bindings itself, so the module carries no state.
 */
class FlavourModule
