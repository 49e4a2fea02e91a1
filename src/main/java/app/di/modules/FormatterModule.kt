package app.di.modules

/**
 * Module instance for formatter bindings. The component builds these bindings itself, so the module carries no state.
 */
class FormatterModule
