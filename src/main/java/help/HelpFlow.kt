package help

import android.os.Bundle
import app.api.ApiClient

/**
 * The help flow's way into the app's flows: holds the [ApiClient] that opens them and the extras
 * of the help page it opens on ([page]).
 */
class HelpFlow(val apiClient: ApiClient, val page: Bundle)
