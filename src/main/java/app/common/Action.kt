package app.common

/** A callback a view model runs to hand control back (navigate on, dismiss). */
typealias Action = () -> Unit
