package app.data.coverage

/**
 * The server's coverage-area endpoints (Retrofit), read by [CoverageDataRepository].
 * The component builds its NetworkClient; no caller calls an endpoint on it yet.
 */
interface CoverageApi
