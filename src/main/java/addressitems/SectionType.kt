package addressitems

/**
 * The group a [SectionItem] heads.
 */
enum class SectionType {
    SUGGESTIONS,
    FAVOURITES,
    RECENTS,
}
