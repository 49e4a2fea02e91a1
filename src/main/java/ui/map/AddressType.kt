package ui.map

/** Which address a map marker shows. */
enum class AddressType { PICKUP, DESTINATION }
