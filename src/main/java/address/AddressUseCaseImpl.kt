package address

import app.domain.address.AddressRepository

/** [AddressUseCase] over [addressRepository]. */
class AddressUseCaseImpl(
    private val addressRepository: AddressRepository
) : AddressUseCase
