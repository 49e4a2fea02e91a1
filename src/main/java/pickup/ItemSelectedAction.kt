/*
 * Callback that takes an item id and looks up the item. Only if it is a FavouriteItem does it
 * launch HandleFavouriteSelectedCoroutine on the default dispatcher; other ids are ignored.
 */
package pickup

import androidx.lifecycle.viewModelScope
import addressitems.FavouriteItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemSelectedAction(
  private val receiver: PickupViewModel
): (String) -> Unit {

  override fun invoke(id: String) {
    val item = receiver.findFavouriteById(id)
    if (item is FavouriteItem) {
      receiver.viewModelScope.launch(
        Dispatchers.Default
      ) { HandleFavouriteSelectedCoroutine(item.favourite, receiver)() }
    }
  }
}
