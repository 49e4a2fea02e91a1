package favourites

import android.app.Application
import app.ui.ViewModelBase

/** View model of a favourite screen; the component only keeps a provider slot for it. */
class FavouriteViewModel(application: Application) : ViewModelBase(application)
