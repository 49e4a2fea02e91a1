package booking

/** A taxi company (fleet) whose offers the user can list and choose from. */
data class DomainFleet(
    @JvmField val fleetId: String
)
