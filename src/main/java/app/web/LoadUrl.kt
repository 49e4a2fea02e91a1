package app.web

/** A request to show [url] in the web screen's WebView, delivered once through an Event. */
class LoadUrl(@JvmField val url: String)
