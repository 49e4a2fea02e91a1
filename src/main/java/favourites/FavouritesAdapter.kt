package favourites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The user's favourites on the settings screen, one row each: the favourite's name and its address.
 * Items are read through the provider on every call, so the list always shows the provider's current
 * favourites.
 */
class FavouritesAdapter(
    private val itemsProvider: () -> List<DomainFavourite>
) : RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder>() {

    override fun getItemCount(): Int = itemsProvider().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return FavouriteViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val favourite = itemsProvider()[position]
        holder.name.text = favourite.name
        holder.address.text = favourite.address.description.orEmpty()
    }

    class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val address: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }
}
