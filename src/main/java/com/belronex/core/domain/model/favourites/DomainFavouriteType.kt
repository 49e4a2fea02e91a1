package com.belronex.core.domain.model.favourites

/**
 * The kind of a saved favourite: the two preset places, or a custom one with its own name.
 */
enum class DomainFavouriteType {
    HOME,
    WORK,
    CUSTOM
}
