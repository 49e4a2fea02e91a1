package app.di3

import app.core.RideRepository
import app.history.navigation.HistoryCoordinator
import app.history.navigation.HistoryCoordinatorImpl
import app.navigation.CalendarNavigator
import app.navigation2.NavigationLauncher
import app.store.BookingRepository

/**
 * The coordinator of the history screens' view models: a new one on each call,
 * acting on the current activity's history nav host; an active ride is kept as the current
 * booking before its tracking flow opens, and rides go into the device calendar.
 */
fun historyCoordinator(component: AppComponent): HistoryCoordinator = HistoryCoordinatorImpl(
    component.provideStatusBarController(),
    NavigationLauncher(component.getFlowNavigator()),
    BookingRepository(component.currentBookingRepository()),
    RideRepository(CalendarNavigator(component.getContextProvider())),
)
