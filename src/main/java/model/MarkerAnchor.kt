package model

/** The end of a marker icon that sits on the marker's point: near its top or near its bottom. */
enum class MarkerAnchor { TOP, BOTTOM }
