package app.data.address

import app.domain.address.AddressRepository
import app.network.NetworkClient

/** [AddressRepository] over the server's [AddressApi]. */
class AddressRepositoryImpl(
    private val networkClient: NetworkClient<AddressApi>
) : AddressRepository
