package app.vehicle

/** What ServiceLocator.getVehicleTypeRepository returns; no members, as nothing calls it. */
interface VehicleTypeRepository
