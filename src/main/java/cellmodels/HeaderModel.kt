package cellmodels

/**
 * A header cell showing [title].
 */
data class HeaderModel(
    val title: String,
)
