package feedback

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.di3.FeedbackMessage
import com.google.android.material.snackbar.Snackbar
import com.sixfiveninetaxis.passengerapp.R

/**
 * Shows [message] as a short snackbar over [activity]'s content: its text (messageRes, else
 * messageText) after its icon (iconRes, else drawable), both in its colour (colorRes) when it has one.
 */
fun showFeedback(activity: Activity, message: FeedbackMessage) {
    val content = activity.findViewById<View>(android.R.id.content) ?: return
    val text = message.messageRes?.let { activity.getString(it) } ?: message.messageText.orEmpty()
    val snackbar = Snackbar.make(content, text, Snackbar.LENGTH_SHORT)
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { textView ->
        val color = message.colorRes?.let { activity.getColor(it) }
        color?.let { textView.setTextColor(it) }
        val icon = message.iconRes?.let { AppCompatResources.getDrawable(activity, it) } ?: message.drawable
        if (icon != null) {
            color?.let { icon.mutate().setTint(it) }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            textView.compoundDrawablePadding = activity.resources.getDimensionPixelSize(R.dimen.padding_xsmall)
        }
    }
    snackbar.show()
}
