package tracking

/** Records that the booking flow was started. */
interface Analytics {
    fun log()
}
