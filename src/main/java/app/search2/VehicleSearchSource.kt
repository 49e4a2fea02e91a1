package app.search2

import app.result.Result
import tipsearch.TipsType
import tips.DomainTip

interface VehicleSearchSource {
    /**
     * Suspends, and an empty list and a failure stay distinct in the Result.
     */
    suspend fun searchVehicles(vehicleSearch: TipsType): Result<List<DomainTip>>
}
