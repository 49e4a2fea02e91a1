package help

import app.api.ApiClient

/** The help flow's way into the app's flows: holds the [ApiClient] that opens them. */
class HelpFlow(val apiClient: ApiClient)
