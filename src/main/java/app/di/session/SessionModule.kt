package app.di.session

/**
 * Module instance for session bindings. The component builds these bindings itself, so the module carries no state.
 */
class SessionModule
