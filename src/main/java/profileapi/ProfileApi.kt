package profileapi

/**
 * The server's profile service; the component keeps a client for it.
 */
interface ProfileApi
