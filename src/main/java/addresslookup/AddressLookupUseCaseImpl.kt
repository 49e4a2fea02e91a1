package addresslookup

import app.domain.address.AddressRepository

/** [AddressLookupUseCase] over [addressRepository]. */
class AddressLookupUseCaseImpl(
    private val addressRepository: AddressRepository
) : AddressLookupUseCase
