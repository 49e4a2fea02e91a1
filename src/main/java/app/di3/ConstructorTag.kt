package app.di3

/**
 * Marks the component constructors that only the component's own builders call (Dagger's
 * private-constructor tag). Always passed as null; never instantiated.
 */
class ConstructorTag private constructor()
