package app.di.modules

/**
 * Module instance for favourite address bindings. The component builds these bindings itself, so the module carries no state.
 */
class FavouritesModule
