package trip

/** The state of the trip on the booking screen. */
interface TripStateUseCase {

    /** Reads the trip state again, so a trip that ended or was left is not shown. */
    suspend fun refresh()
}
