package driver

/** The driver of the current booking. */
interface DriverInfoUseCase {

    /** Loads the driver again, so a driver of an earlier booking is not shown. */
    suspend fun load()
}
