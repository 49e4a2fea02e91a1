package com.belronex.core.domain.model.address

/**
 * The service that produced a list of address suggestions; Google results must show its
 * attribution.
 */
enum class AddressProvider {
    GOOGLE
}
