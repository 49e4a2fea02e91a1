package app.ui

/** What a screen asks of its model: load again, and close. */
interface ActionHandler : Refreshable, Dismissible
