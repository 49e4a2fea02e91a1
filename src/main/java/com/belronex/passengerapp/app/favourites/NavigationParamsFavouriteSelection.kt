package com.belronex.passengerapp.app.favourites

import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import errors.ErrorInfo
import profile.ProfileRepository
import selection.FavouriteSelection
import userprofile.UserProfile

/**
 * The favourite slot a favourite flow was opened for, read from the params of its activity
 * (AddFavourite or CreateFavourite with a type). The address step reads only the selection; the
 * profile itself is not kept by a flow, so [getProfile] fails.
 */
class NavigationParamsFavouriteSelection(
    private val getNavigationParamsUseCase: NavigationParamsUseCase
) : ProfileRepository {

    override suspend fun getProfile(skipCache: Boolean): Result<UserProfile> =
        Result.Failure(ErrorInfo("A favourite flow keeps no profile."))

    override fun getFavouriteSelection(): Result<FavouriteSelection> {
        val params = getNavigationParamsUseCase.getNavigationParams()
        val type = when (val value = (params as? Result.Success)?.value) {
            is NavigationParams.AddFavourite -> value.favouriteType
            is NavigationParams.CreateFavourite -> value.favouriteType
            else -> null
        } ?: return Result.Failure(ErrorInfo("No favourite type in the flow's params."))
        return Result.Success(FavouriteSelection.Selected(type))
    }
}
