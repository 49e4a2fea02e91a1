package navigationparams

import app.navigation.NavigationParams
import app.result.Result
import errors.ErrorInfo
import navigationparamsdata.NavigationExtrasDataSource
import navigationparamsdata.NavigationParamsDataSource

/**
 * Params put by the app itself come first; an intent from outside (a notification or link) that
 * carries other extras gives them as [NavigationParams.Extras].
 */
class NavigationParamsRepositoryImpl(
    private val paramsDataSource: NavigationParamsDataSource,
    private val extrasDataSource: NavigationExtrasDataSource
) : NavigationParamsRepository {

    override fun getNavigationParams(): Result<NavigationParams> {
        paramsDataSource.getNavigationParams()?.let { return Result.Success(it) }
        val extras = extrasDataSource.getExtras()
        return if (extras != null && !extras.isEmpty) {
            Result.Success(NavigationParams.Extras(extras))
        } else {
            Result.Failure(ErrorInfo(message = "No navigation params"))
        }
    }
}
