package app.account

import androidx.lifecycle.ViewModel

/** The view model of the account screen; the component keeps a provider for it. */
class AccountViewModel : ViewModel()
