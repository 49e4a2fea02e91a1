/*
 * Holds a suggestion row's data binding so the adapter can set its view model on bind.
 */
package pairing

import androidx.recyclerview.widget.RecyclerView
import app.booking.databinding.TextBindingBase

class PairingInfoSuggestionsViewHolder(bindingInternal: TextBindingBase) :
    RecyclerView.ViewHolder(bindingInternal.root) {
    val binding = bindingInternal
}
