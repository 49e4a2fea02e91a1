package app.domain

/** Why the user cancels a ride or a prebooking; [value] is the key sent to the backend and analytics. */
enum class CancellationReasonType(val value: String) {
    CHANGE_OF_PLANS("change_of_plans"),
    WAIT_TIME("wait_time"),
    CANT_FIND_DRIVER("cant_find_driver"),
    OTHER("other")
}
