/*
 * Hosts the address search screen in a ComposeView bound to the fragment's view model, and drives
 * that model through the fragment lifecycle. State is published once the view exists, and
 * suggestions are refreshed on every resume. Subclasses can override the open hooks to change the
 * top padding or how state is published.
 */
package app.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.address.SearchScreen
import app.di3.BaseBannerFragment
import app.theme.AppDimens

/**
 * Base class for Compose-based implementation of the address search feature
 */
public abstract class BaseComposeFragment<T : SearchAddressViewModel>(
    viewModelClass: Class<T>
) : BaseBannerFragment<T>(viewModelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is discarded in favour of the ComposeView built
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                SearchScreen(
                    viewModel = viewModel,
                    modifier = createContentModifier()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Publishing after super posts the toolbar and search-cell models only once a view exists
        // to observe them.
        observeState()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun createContentModifier(): Modifier {
        return Modifier
            .padding(
                top = AppDimens.dimen63
            )
    }

    open fun observeState() {
        viewModel.publishState()
    }

    override fun isFavouriteEditor(): Boolean {
        return true
    }
}
