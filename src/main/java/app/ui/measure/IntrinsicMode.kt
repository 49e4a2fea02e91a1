/*
 * Selects whether the minimum or the maximum intrinsic measurement is used.
 */
package app.ui.measure

enum class IntrinsicMode { Min, Max }
