package ratings

import app.network.NetworkClient
import ratingapi.RatingApi

/** The network client of the rating service. */
typealias RatingsNetworkClient = NetworkClient<RatingApi>
