/*
 * Adds no members of its own to ContextObserver's attach/detach callbacks.
 */
package app.lifecycle2

import app.startup2.ContextObserver

internal interface ComponentHook : ContextObserver
