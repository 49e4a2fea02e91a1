package app.di.data

/**
 * Module instance for notification bindings. The component builds these bindings itself, so the module carries no state.
 */
class NotificationModule
