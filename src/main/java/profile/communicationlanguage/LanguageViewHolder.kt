/*
 * Holds one language cell's binding; its view-type constant ties adapter creation to
 * `getItemViewType`.
 */
package profile.communicationlanguage

import androidx.recyclerview.widget.RecyclerView
import databinding.ListItemCommunicationLanguageCellLayoutBinding

class LanguageViewHolder(
    val binding: ListItemCommunicationLanguageCellLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
