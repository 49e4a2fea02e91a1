package ui.navigation

import ui.map.MapSettings

/** Arguments the map opens with; without [settings] the map keeps its defaults. */
data class MapScreenArgs(val settings: MapSettings? = null)
