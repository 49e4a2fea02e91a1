package appupdate

/**
 * What the device's store (Play Core) knows about updates of the app.
 */
interface AndroidApplicationUpdateDataSource {

    /** True when the store offers a newer version; false when it doesn't or can't be asked. */
    suspend fun isUpdateAvailable(): Boolean

    /** The app's own page in the store. */
    fun getStoreUrl(): String
}
