/*
 * Kind of a tip option; TipOptionsItemModel defaults its type to TIP_VALUE.
 */
package app.booking3

enum class TipType {
    TIP_VALUE,
    TIP_OTHER
}
