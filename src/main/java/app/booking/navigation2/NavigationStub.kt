/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.booking.navigation2

class NavigationStub
