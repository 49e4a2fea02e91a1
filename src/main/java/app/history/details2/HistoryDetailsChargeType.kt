/*
 * Two kinds of charge row: ordinary charges and discounts.
 */
package app.history.details2

internal enum class HistoryDetailsChargeType {
    REGULAR, DISCOUNT
}
