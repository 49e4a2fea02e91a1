package home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di3.BaseBannerFragment
import com.belronex.core.presentation.SheetState

/**
 * The booking screen's home destination: the map with the activity's own buttons (menu, locate
 * me, pairing, delivery) and no sheet content of its own, so the bottom sheet is hidden while it
 * shows. Its view model comes from the factory BookingActivity sets.
 */
class HomeFragment : BaseBannerFragment<HomeViewModel>(HomeViewModel::class.java) {

    override val layoutMode: SheetState
        get() = SheetState.HIDDEN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FrameLayout(inflater.context)
    }
}
