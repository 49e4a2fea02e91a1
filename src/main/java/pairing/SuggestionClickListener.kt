package pairing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a suggestion row hands the row's position to the item's onClick, if it takes taps. */
internal class SuggestionClickListener(
    private val item: PairingInfoSuggestionsItemViewModel,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (item.isClickable == false) return
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) item.onClick?.invoke(position)
    }
}
