package app.di.modules

/**
 * Module instance for parcel delivery bindings. The component builds these bindings itself, so the module carries no state.
 */
class DeliveryModule
