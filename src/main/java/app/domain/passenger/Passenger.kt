package app.domain.passenger

import app.result.Result
import user.UserDetails

/** The signed-in passenger. */
interface Passenger {

    suspend fun getProfile(): Result<UserDetails>

    /** Forgets the passenger's profile and account on this device. */
    suspend fun signOut()
}
