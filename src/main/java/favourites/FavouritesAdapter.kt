package favourites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import favouritessettings.FavouritesSettingsViewModel.Row

/**
 * The user's favourites on the settings screen, one row each: the favourite's name and its address;
 * a click on a row runs its action. Items are read through the provider on every call, so the list
 * always shows the provider's current rows.
 */
class FavouritesAdapter(
    private val itemsProvider: () -> List<Row>
) : RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder>() {

    override fun getItemCount(): Int = itemsProvider().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_2, parent, false)
        return FavouriteViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val row = itemsProvider()[position]
        holder.name.text = row.title
        holder.address.text = row.subtitle
        holder.itemView.setOnClickListener { row.onClick() }
    }

    class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val address: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }
}
