package estimate

/** When the driver is expected at the pickup: [duration] in minutes from now. */
data class EstimatedArrival(@JvmField val duration: Int? = null)
