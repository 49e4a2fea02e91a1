package notification

/**
 * A push message as the app shows it: [id] (the message's collapse key) identifies the
 * notification, [body] is its text, [data] the message's data, shown for [ttl] milliseconds, in the
 * colour [backgroundColor] and the group [channelGroup].
 */
data class NotificationData(
    val id: String,
    val body: String?,
    val data: Map<String, String>,
    val backgroundColor: String,
    val ttl: Long,
    val channelGroup: String?,
)
