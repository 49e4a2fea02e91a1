package app.favourite

/**
 * Posted once a confirmed favourite deletion has finished and the actions sheet closes.
 */
object DismissEvent
