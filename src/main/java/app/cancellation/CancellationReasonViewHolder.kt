/*
 * Holds one reason row's binding, so the row can be rebound when it is recycled.
 */
package app.cancellation

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReasonItemBinding

class CancellationReasonViewHolder(
    val binding: ReasonItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
