package app.domain.eta

/** An estimated time of arrival of a car at a place: [minutes] until it gets there, when known. */
data class DomainEta(val minutes: Int? = null)
