package app.eta.model

/** How many minutes until the car reaches the pickup. */
data class EstimatedArrival(
    val minutes: Int
)
