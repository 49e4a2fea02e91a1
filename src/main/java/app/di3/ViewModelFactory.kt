/*
 * A factory that ignores the requested class and returns whatever the injected provider gives,
 * unchecked-cast to that class.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T : ViewModel>(private val provider: Provider<T>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V = provider.get() as V
}
