/*
 * Holds a single ApiClient so it can be passed around as one value.
 */
package client

import app.api.ApiClient

class ClientHolder(
    val client: ApiClient
)
