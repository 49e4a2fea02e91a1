package app.route

/**
 * The server's route service (the route drawn between a booking's addresses).
 */
interface RouteApi
