/*
 * Reads the saved token and returns its access token, or null when there is none.
 */
package app.token

import token.TokenDataSource

class GetAccessTokenUseCaseImpl(
    private val tokenDataSource: TokenDataSource
) : GetAccessTokenUseCase {

    /**
     * A blank or whitespace-only access token also counts as none.
     */
    override fun getAccessToken(): String? =
        tokenDataSource.load()?.accessToken?.takeIf { it.isNotBlank() }
}
