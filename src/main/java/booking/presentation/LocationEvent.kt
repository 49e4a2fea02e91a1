package booking.presentation

/** What the booking screen must ask of the user about the device location. */
sealed class LocationEvent

/** The location permission is missing; the screen asks for it. */
object LocationPermissionRequired : LocationEvent()

/** Location services are off; the screen offers the location settings. */
object LocationServicesDisabled : LocationEvent()

/** The location could not be had. */
object LocationUnavailable : LocationEvent()
