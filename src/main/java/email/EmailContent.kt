package email

/** An e-mail to open in the user's mail app: who it goes to, its subject and the body to start from. */
data class EmailContent(
    val recipients: List<String>,
    val title: String,
    val messageHint: String,
)
