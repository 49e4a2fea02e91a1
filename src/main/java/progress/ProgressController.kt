package progress

/** The progress of loading [T] shown on the booking screens. */
interface ProgressController<T> {

    /** Stops showing the progress. */
    fun hide()
}
