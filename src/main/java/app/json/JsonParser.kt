package app.json

/** What ServiceLocator.getJsonParser returns; no members, as nothing calls it. */
interface JsonParser
