package app.di.modules

/**
 * Module instance for account and business-account bindings. The component builds these bindings itself, so the module carries no state.
 */
class AccountModule
