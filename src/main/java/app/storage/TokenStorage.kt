package app.storage

import token.Tokens

/**
 * Where the signed-in session's tokens are kept.
 */
interface TokenStorage {
    /** Stores a new pair, replacing the old one. */
    fun save(tokens: Tokens)

    /** The stored pair, or null when no one is signed in. */
    fun load(): Tokens?

    /** Forgets the tokens. */
    fun clear()
}
