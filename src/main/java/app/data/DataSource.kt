/*
 * Declares a data source that normalizes driver ID lists and runs parameterized queries with
 * optional previous response and request.
 */
package app.data

interface DataSource {
    fun normalize(driverIds: List<String>): List<String>

    fun query(
        params: Map<String, Any?>,
        previousResponse: String? = null,
        previousRequest: String? = null
    ): Map<String, Any?>
}
