package app.http

/** What ServiceLocator.getHttpClient returns; no members, as nothing calls it. */
interface HttpClient
