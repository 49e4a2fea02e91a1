package app.base

/**
 * The common base of the app's screen contracts (app.events.EventSink); it declares no members.
 */
interface BaseContract
