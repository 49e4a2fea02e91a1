package app.tips

/** A tip was picked in the ride's tip choice (the sheet showing it then closes). */
object TipSelectedEvent
