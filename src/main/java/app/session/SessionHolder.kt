/*
 * Carries one ApiClient instance, exposed under the name sessionStore.
 */
package app.session

import app.api.ApiClient

class SessionHolder(
    val sessionStore: ApiClient
)
