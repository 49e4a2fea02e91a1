package ui.map

/** The label of an address marker. */
sealed class MarkerLabel {
    abstract val isVisible: Boolean
}

/** The minutes until the car arrives; shown when [isVisible]. */
data class EtaLabel(override val isVisible: Boolean, val minutes: Int? = null) : MarkerLabel()

/** Marks a scheduled (prebooked) pickup. */
data class ScheduledLabel(override val isVisible: Boolean) : MarkerLabel()
