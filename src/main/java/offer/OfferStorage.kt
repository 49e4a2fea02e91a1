package offer

/** The offer chosen for the booking being made. */
interface OfferStorage {

    /** Forgets the chosen offer. */
    fun clear()
}
