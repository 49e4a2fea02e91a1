package app.display

/** A fare as shown: the visible [fare] text and the text read out for it by accessibility services. */
data class FareDisplay(
    val fare: String? = null,
    val contentDescription: String? = null,
)
