/*
 * Pairs each vehicle type with a lowercase string code; the companion is empty.
 */
package com.belronex.core.presentation

enum class VehicleType(val vehicleType: String) {
    REGULAR("regular"),
    WHEELCHAIR("wheelchair");

    companion object
}
