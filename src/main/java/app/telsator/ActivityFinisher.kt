package app.telsator

import app.events.EventHandler

/**
 * An event handler that can also close the current activity directly.
 */
internal interface ActivityFinisher : EventHandler {
    fun finish()
}
