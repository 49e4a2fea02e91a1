package app.di.modules

/**
 * Module instance for repository bindings. The component builds these bindings itself, so the module carries no state.
 */
class RepositoryModule
