/*
 * Stands for: the app's legal pages on its server (app.about.AboutUrlHelper builds their addresses:
 * the about screen's privacy policy, the onboarding terms).
 *
 * Routes:
 *   GET  legal/{terms|privacy}   ?app=&lang=: the page, as plain HTML in that language's tag
 */
package backend

import okhttp3.mockwebserver.MockResponse

internal object LegalPages {

    private val pages = mapOf("terms" to "Terms and conditions", "privacy" to "Privacy policy")

    fun page(dispatcher: BackendDispatcher, path: String, query: Map<String, String?>): MockResponse {
        val title = pages[path.removePrefix("legal/")] ?: return dispatcher.error(404, "not_found", path)
        val language = query["lang"] ?: "en"
        return MockResponse().setResponseCode(200)
            .setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html lang=\"$language\"><body><h1>$title</h1></body></html>")
    }
}
