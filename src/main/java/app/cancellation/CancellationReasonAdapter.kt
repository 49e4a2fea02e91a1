package app.cancellation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ListClickListener
import app.databinding.ReasonItemBinding
import app.databinding.ReasonItemBindingImpl
import com.sixfiveninetaxis.passengerapp.R

/**
 * The rows of a cancellation reason sheet. The list is read through [items] on every call, so the
 * adapter always sees the view model's current reasons.
 */
class CancellationReasonAdapter(
    private val items: () -> List<CancellationReasonItem>,
) : RecyclerView.Adapter<CancellationReasonViewHolder>() {

    override fun getItemCount(): Int = items().size

    override fun getItemViewType(position: Int): Int = CancellationReasonViewHolder.VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cancellation_reason, parent, false)
        val binding: ReasonItemBinding = ReasonItemBindingImpl(null, view)
        return CancellationReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CancellationReasonViewHolder, position: Int) {
        val item = items()[position]
        holder.binding.setItem(item)
        // A new listener on every bind, so a recycled row reports the item now at its position.
        holder.binding.root.setOnClickListener(ListClickListener(item, holder))
        holder.binding.executePendingBindings()
    }
}
