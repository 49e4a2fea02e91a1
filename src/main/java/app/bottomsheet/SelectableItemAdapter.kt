/*
 * Shows bottom sheet rows from a list supplied by a function, which the adapter calls again on
 * every count, type and bind request, so the rows follow whatever that function currently returns.
 * Only BottomSheetItemSelectableViewModel entries are accepted: each becomes a data-bound row held
 * by SelectableItemViewHolder, with a ListClickListener attached on every bind.
 */
package app.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemSelectableBottomSheetBinding
import com.sixfiveninetaxis.passengerapp.R

internal class SelectableItemAdapter(
    private val items: () -> List<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SELECTABLE_ITEM = 0
    }

    /**
     * Reads the list afresh, so after the backing list changes only a notify call is needed.
     */
    override fun getItemCount(): Int = items().size

    /**
     * Any entry of another type throws here, before a holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items().get(position)) {
            is BottomSheetItemSelectableViewModel -> VIEW_TYPE_SELECTABLE_ITEM
            else -> throw Exception("Unhandled view type for position : $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the root view's context, not the parent's own context.
        val inflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            VIEW_TYPE_SELECTABLE_ITEM -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_selectable_bottom_sheet, parent, false) as ListItemSelectableBottomSheetBinding
                SelectableItemViewHolder(binding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectableItemViewHolder -> {
                // The cast holds because getItemViewType accepted only this type for the position.
                val item = items().get(position) as BottomSheetItemSelectableViewModel
                holder.binding.setViewModel(item)
                // A new listener is set on every bind, so a recycled row never keeps the previous
                // item.
                holder.binding.itemLayout.setOnClickListener(ListClickListener(item, holder))
                // Applies the binding at once, so a reused row does not briefly show old data.
                holder.binding.executePendingBindings()
            }
        }
    }
}
