package addresssearch

/**
 * What the address search screens search in: address suggestions, the user's favourites and the
 * recently used addresses.
 */
interface AddressSearchProvider
