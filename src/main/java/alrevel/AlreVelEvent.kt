/*
 * Marker object used as the payload type of the view model's error events.
 */
package alrevel

object AlreVelEvent
