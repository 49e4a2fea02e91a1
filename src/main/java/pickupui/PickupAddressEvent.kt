package pickupui

/**
 * What the pickup address sheet shows below its fields: PickupAddressViewModel posts these into
 * pickupEvents and PickupAddressFragment shows or hides its suggestion list from them.
 */
sealed class PickupAddressEvent {
    /** Back on the pickup step: the sheet returns to its pickup layout. */
    object Reset : PickupAddressEvent()

    /** An address field is being searched: its suggestions show. */
    object ShowSuggestionList : PickupAddressEvent()

    object HideSuggestionList : PickupAddressEvent()

    /** The favourite chips' list shows. */
    object ShowFavouriteList : PickupAddressEvent()

    object HideFavouriteList : PickupAddressEvent()
}

/**
 * What the address step of the pickup sheet tells the fragment: PickupAddressViewModel posts these
 * into addressEvents.
 */
sealed class AddressEvent {
    /** The address step was dismissed and the pickup is the selected field again. */
    object PickupSelected : AddressEvent()
}
