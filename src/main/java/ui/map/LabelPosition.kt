package ui.map

/** Where a marker's label goes: above or below the marker. */
enum class LabelPosition { TOP, BOTTOM }
