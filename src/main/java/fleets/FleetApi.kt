package fleets

/** Retrofit interface of the fleet service; no endpoint of it is called yet. */
interface FleetApi
