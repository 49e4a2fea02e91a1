/*
 * The kinds of favourite action: edit or delete.
 */
package ui.model

enum class FavouriteActionType {
    EDIT,
    DELETE
}
