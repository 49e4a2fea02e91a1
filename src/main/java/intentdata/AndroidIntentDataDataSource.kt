package intentdata

import app.lifecycle.AppLifecycleCallbacks

/**
 * Reads the data of the intent that started the current activity: the link it was opened with and
 * that link's query parameters (campaign tags such as utm_source, for example).
 */
class AndroidIntentDataDataSource(private val contextProvider: AppLifecycleCallbacks) {

    /**
     * Empty when no activity is current or its intent carries no link. A parameter given more than
     * once keeps its first value.
     */
    fun getIntentData(): Map<String, String> {
        val uri = contextProvider.currentActivity?.intent?.data ?: return emptyMap()
        val data = linkedMapOf(KEY_LINK to uri.toString())
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) {
                uri.getQueryParameter(name)?.let { data.putIfAbsent(name, it) }
            }
        }
        return data
    }

    companion object {
        const val KEY_LINK = "link"
    }
}
