package app.profile.userprofile

/** The profile screen's fragment base: a banner fragment whose view model comes from the DI factory. */
typealias UserProfileBaseFragment<T> = app.di3.BaseBannerFragment<T>
