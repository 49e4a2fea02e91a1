/*
 * Row kinds that the address row mapper assigns to action items.
 */
package app.address2

enum class AddressRowType {

    ADDRESS,

    ADD_PRESET,

    ADD_CUSTOM,
}
