/*
 * Shows a list of communication-language rows, one row per item returned by the supplied provider,
 * each inflated into a data-bound cell. The item list is never copied here: `itemsProvider` is
 * called again on every count and bind, so the adapter always reads whatever list the provider
 * currently returns. `onCreateViewHolder` builds only `LanguageViewHolder`, and `getItemViewType`
 * always reports its type, so the two must stay in step.
 */
package profile.communicationlanguage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ListClickListener
import com.sixfiveninetaxis.passengerapp.R
import databinding.ListItemCommunicationLanguageCellLayoutBinding

class CommunicationLanguageAdapter(
    private val itemsProvider: () -> List<CommunicationLanguageItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Calls the provider each time, so the count tracks the current list; it must match the list
     * used in `onBindViewHolder` or indexing there can fail.
     */
    override fun getItemCount(): Int = itemsProvider().size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
            val item = itemsProvider()[position]
            holder.binding.viewModel = item
            // The click listener is rebuilt on every bind, so a recycled cell gets the listener
            // for its new item.
            holder.binding.cellContainer.setOnClickListener(ListClickListener(item, holder))
            // Applies the new view model at once, so a recycled cell does not briefly show the old
            // row.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the root view's context, not `parent.context`.
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        return when (viewType) {
            LanguageViewHolder.ITEM_VIEW_TYPE -> {
                val binding = DataBindingUtil.inflate<ListItemCommunicationLanguageCellLayoutBinding>(inflater,
                    R.layout.list_item_communication_language_cell_layout, parent, false)
                LanguageViewHolder(binding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int = LanguageViewHolder.ITEM_VIEW_TYPE

}
