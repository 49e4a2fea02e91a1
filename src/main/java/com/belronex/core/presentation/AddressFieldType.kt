package com.belronex.core.presentation

/**
 * Which of the two address fields of the booking form an address belongs to.
 */
enum class AddressFieldType {
    PICKUP,
    DESTINATION
}
