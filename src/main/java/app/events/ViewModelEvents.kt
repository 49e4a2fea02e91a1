package app.events

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.di3.showErrorDialog
import app.ui.ViewModelBase

/** Shows each dialog the view model posts, once. */
fun ViewModelBase.observeDialogEvent(context: Context?, owner: LifecycleOwner) {
    dialogEvent.observe(owner) { event ->
        event.getContentIfNotHandled()?.let { context?.showErrorDialog(it) }
    }
}

/** Shows each text the view model posts as a toast, once. */
fun ViewModelBase.observeTextEvent(context: Context?, owner: LifecycleOwner) {
    textEvent.observe(owner) { event ->
        event.getContentIfNotHandled()?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
