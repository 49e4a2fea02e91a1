package app.route

/** What ServiceLocator.getRouteRepository returns; no members, as nothing calls it. */
interface RouteRepository
