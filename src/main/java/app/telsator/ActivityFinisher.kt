package app.telsator

import app.core.BaseCoordinator as EventHandler

/**
 * An event handler that can also close the current activity directly.
 */
internal interface ActivityFinisher : EventHandler {
    fun finish()
}
