package navigation

/** A screen the app can be sent to from a view model. */
interface Destination
