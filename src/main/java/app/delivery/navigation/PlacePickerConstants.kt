package app.delivery.navigation

/** Argument keys of the delivery address search opened by PlaceDeliveryCoordinatorImpl. */
object PlacePickerConstants {
    /** The booking the address is picked for. */
    const val INSTANCE_BOOKING_ID = "bookingId"

    /** The address already shown for it. */
    const val INSTANCE_EXTRA_PLACE_INFO = "placeInfo"

    /** A favourite picked as the address (the key FavouriteNavigationTask uses too). */
    const val EXTRA_FAVOURITE_DETAILS = "favourite"
}
