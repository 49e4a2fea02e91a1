package app.presentation.favouritesscreen

/** Opens the screen listing the user's favourites. */
interface FavouritesScreenFlow {
    fun start()
}
