/*
 * Declares a suspending search that turns TipsType criteria into a list of DomainTip.
 */
package app.search2

import app.result.Result
import discount.TipsType
import tip.DomainTip

interface VehicleSearchSource {
    suspend fun searchVehicles(vehicleSearch: TipsType): Result<List<DomainTip>>
}
