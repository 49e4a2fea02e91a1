/*
 * Holds the data binding of a selectable row so the adapter can rebind it.
 */
package app.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemSelectableBottomSheetBinding

internal class SelectableItemViewHolder(internal val binding: ListItemSelectableBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)
