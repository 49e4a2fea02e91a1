/*
 * A RecyclerView adapter that shows pairing suggestions. It reads them through itemsProvider on
 * every count and bind, so it keeps no list of its own. Every position uses view type 0, which
 * inflates list_item_pairing_info_suggestions into a data-binding holder. Binding sets the row's
 * view model and click listener, then applies them at once.
 */
package pairing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.booking.databinding.TextBindingBase
import com.sixfiveninetaxis.passengerapp.booking.R

class PairingInfoSuggestionsAdapter(
    private val itemsProvider: () -> List<PairingInfoSuggestionsItemViewModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list comes from the provider on each call, so a size change must be followed by a notify
     * call or positions go stale.
     */
    override fun getItemCount() = itemsProvider().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PairingInfoSuggestionsViewHolder -> run {
                itemsProvider()[position].let { item ->
                    holder.binding.setViewModel(item)
                    // A new listener is set on every bind, so a recycled row never keeps its
                    // previous item.
                    holder.binding.root.setOnClickListener(SuggestionClickListener(item, holder))
                    // Applies the bound values now instead of on the next frame, so a recycled row
                    // does not briefly show old content.
                    holder.binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =
            parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<TextBindingBase>(
                    inflater, R.layout.list_item_pairing_info_suggestions, parent, false
                )
                PairingInfoSuggestionsViewHolder(binding)
            }
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
