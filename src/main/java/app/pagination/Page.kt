/*
 * Three optional string fields of a paging link; each defaults to null.
 */
package app.pagination

data class Page(
    val pageLink: String? = null,
    val perPage: String? = null,
    val rel: String? = null)
