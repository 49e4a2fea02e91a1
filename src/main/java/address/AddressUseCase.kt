package address

/** The address use case the component provides; it works over the app's address repository. */
interface AddressUseCase
