package usersettings

/** The user settings screen's fragment base: a banner fragment whose view model comes from the DI factory. */
typealias ViewModelFragment<T> = app.di3.BaseBannerFragment<T>
