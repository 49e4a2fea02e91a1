package baseview

/**
 * A flow shown over the booking screen, such as pairing (bookingview.BookingView), which the booking
 * flow opens.
 */
interface BaseView {

    /** Shows the flow's first screen; the booking coordinator calls it when the user goes to pairing. */
    fun open()
}
