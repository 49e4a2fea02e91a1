package app.places

/** What ServiceLocator.getPlacesClient returns; no members, as nothing calls it. */
interface PlacesClient
