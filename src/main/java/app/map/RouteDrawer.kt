package app.map

/** What ServiceLocator.getRouteDrawer returns; no members, as nothing calls it. */
interface RouteDrawer
