package addresslookup

/** Looks addresses up through the app's address repository. */
interface AddressLookupUseCase
