package com.belronex.passengerapp.presentation.favourites

import app.favourites.FavouriteAddressViewModel

/** Base of the address step of the manage favourites flow (same screen as the add flow's). */
abstract class BaseManageFavouriteAddressFragment<T : FavouriteAddressViewModel>(viewModelClass: Class<T>) :
    BaseFavouriteAddressFragment<T>(viewModelClass)
